package app.device

import com.fennetix.elvilio.client.app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import app.transport.ApiClient
import kotlinx.coroutines.launch

/**
 * Settings screen; views are looked up by hand and wired to navigation, a flow collector and a
 * stored switch.
 */
class SettingsFragment : ViewModelFragment() {
    lateinit var binding: ApiClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        // missingId always holds the id of the lookup in progress, so a failure reports the first
        // absent view.
        var missingId = R.id.account_info
        val exclamation = view.findViewById<ConstraintLayout>(R.id.account_info)
        // All fourteen views must be present even though only five reach the binding; a null at
        // any step falls through to the exception below.
        if (exclamation != null) {
            missingId = R.id.account_info_mine
            val questionMark = view.findViewById<ConstraintLayout>(R.id.account_info_mine)
            if (questionMark != null) {
                missingId = R.id.community_forum
                val recordVideo = view.findViewById<ConstraintLayout>(R.id.community_forum)
                if (recordVideo != null) {
                    missingId = R.id.device_feature
                    val boltSlash = view.findViewById<ConstraintLayout>(R.id.device_feature)
                    if (boltSlash != null) {
                        missingId = R.id.event_management
                        val boltAuto = view.findViewById<ConstraintLayout>(R.id.event_management)
                        if (boltAuto != null) {
                            missingId = R.id.floating_swich
                            val locationSlash =
                                view.findViewById<SwitchCompat>(R.id.floating_swich)
                            if (locationSlash != null) {
                                missingId = R.id.quick_settings
                                val chevronRight =
                                    view.findViewById<RecyclerView>(R.id.quick_settings)
                                if (chevronRight != null) {
                                    missingId = R.id.titleTextInfoFaq
                                    val arrowRightFromBracket =
                                        view.findViewById<AppCompatTextView>(R.id.titleTextInfoFaq)
                                    if (arrowRightFromBracket != null) {
                                        missingId = R.id.tv187526
                                        val users = view.findViewById<AppCompatTextView>(R.id.tv187526)
                                        if (users != null) {
                                            missingId = R.id.tv10295
                                            val circleInfo =
                                                view.findViewById<TextView>(R.id.tv10295)
                                            if (circleInfo != null) {
                                                missingId = R.id.tv123547
                                                val power =
                                                    view.findViewById<AppCompatTextView>(R.id.tv123547)
                                                if (power != null) {
                                                    missingId = R.id.tv_sh
                                                    val paletteText =
                                                        view.findViewById<TextView>(R.id.tv_sh)
                                                    if (paletteText != null) {
                                                        missingId = R.id.tv_system
                                                        val air =
                                                            view.findViewById<AppCompatTextView>(R.id.tv_system)
                                                        if (air != null) {
                                                            missingId = R.id.tv_time
                                                            val inviteReceivedTitle =
                                                                view.findViewById<AppCompatTextView>(R.id.tv_time)
                                                            if (inviteReceivedTitle != null) {
                                                                // The root must be a ConstraintLayout or the cast
                                                                // throws. account_info_mine and the text views are
                                                                // checked for presence only and are not kept.
                                                                binding = ApiClient(
                                                                    view as ConstraintLayout,
                                                                    exclamation,
                                                                    recordVideo,
                                                                    boltSlash,
                                                                    boltAuto,
                                                                    locationSlash
                                                                )
                                                                // The account_info view is used directly here rather
                                                                // than through the binding.
                                                                exclamation.setOnClickListener {
                                                                    findNavController().navigate(
                                                                        R.id.action_settings_to_profile
                                                                    )
                                                                }
                                                                binding.target.setOnClickListener {
                                                                    findNavController().navigate(
                                                                        R.id.action_settings_to_device_list
                                                                    )
                                                                }

                                                                binding.secondary.setOnClickListener {
                                                                    setupNotificationListener(
                                                                        findNavController(),
                                                                    )
                                                                }

                                                                // The view's lifecycleScope follows the current view,
                                                                // so this collection stops when the view is destroyed
                                                                // and starts again with the next view.
                                                                viewLifecycleOwner.lifecycleScope.launch {

                                                                    AppContainer.get().a.c().collect(
                                                                        A7.B_2(7, this@SettingsFragment)
                                                                    )
                                                                }
                                                                binding.extras.setOnCheckedChangeListener { _, isChecked ->
                                                                    Logger.info(this.requireContext(),"开关1_状态： $isChecked")
                                                                    lifecycleScope.launch { ReconnectCoroutine(isChecked) }
                                                                }

                                                                binding.extra.setOnClickListener {
                                                                    findNavController().navigate(
                                                                        R.id.action_settings_to_feedback
                                                                    )
                                                                }

                                                                return binding.primary
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }
}
