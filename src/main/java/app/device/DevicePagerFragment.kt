/*
 * Hosts the device pager. On view creation it shows either the empty layout or the content, builds
 * a DevicePagerAdapter over deviceSnList, posts PagerSetupTask to the pager and launches
 * ProxyRequest and PagerDataLoader on the view lifecycle scope. The current page is saved under
 * one bundle key. On restore that page is applied at once when restorePending is set, or otherwise
 * kept in pendingPage. onDestroyView cancels the pending scroll task and clears the binding state.
 */
package app.device

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.adapter.DevicePagerAdapter
import app.databinding.DevicePagerBinding
import app.util.Logger2
import kotlinx.coroutines.launch

class DevicePagerFragment : ViewModelFragment() {

    /**
     * Nullable view binding, set to null in onDestroyView; the lateinit binding keeps its last
     * value.
     */
    var _binding: DevicePagerBinding? = null
    lateinit var binding: DevicePagerBinding
    @JvmField val pageList = ArrayList<HomePage>()
    @JvmField var deviceSnList: List<String> = emptyList()
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Runnable posted on handler; onDestroyView removes it so it cannot run against a destroyed
     * view.
     */
    @JvmField var scrollTask: Runnable? = null
    @JvmField var adapter: DevicePagerAdapter? = null
    @JvmField var pendingPage: Int? = null
    @JvmField var restorePending = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DevicePagerBinding.inflate(inflater, container, false)
        binding = _binding!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger2.d(createLogger(), "onCreateView")
        // A null sessions list counts as non-empty, so the content layout is shown.
        if (viewModel?.sessions != null && viewModel?.sessions!!.size == 0) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }
        adapter = DevicePagerAdapter(requireActivity(), deviceSnList)
        // Posting defers pager setup until the pager's message queue runs it, after onViewCreated
        // returns.
        binding.pager.post(PagerSetupTask(this, 0))
        viewLifecycleOwner.lifecycleScope.launch(block = ProxyRequest(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = PagerDataLoader(this, null))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { bundle ->
            val targetPage = bundle.getInt(KEY_CURRENT_PAGE, 0)
            if (restorePending) {
                binding.pager.setCurrentItem(targetPage, false)
            } else {
                pendingPage = targetPage
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (restorePending) {
            val currentState = viewModel?.state ?: 0
            // Bounds check against deviceSnList: with two serials, a state of 2 or -1 leaves the
            // page unchanged.
            if (currentState >= 0 && currentState < deviceSnList.size) {
                binding.pager.setCurrentItem(currentState, false)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_PAGE, binding.pager.currentItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scrollTask?.let { handler.removeCallbacks(it) }
        _binding = null
        restorePending = false
        pendingPage = null
    }

    /** The lifecycle owner the pager's collectors repeat on: the view's. */
    fun repeatScope(): androidx.lifecycle.LifecycleOwner = viewLifecycleOwner

    companion object {
        private const val KEY_CURRENT_PAGE = "current_page"
    }
}
