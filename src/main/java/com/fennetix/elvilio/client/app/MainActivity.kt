/*
 * Hosts the navigation container in a full-screen, edge-to-edge window and starts the coroutines
 * that drive it. On creation it takes the shared ClientViewModel from ClientApplication and
 * inflates the layout. On Android P and later it passes the window attributes through
 * DisplayCutoutHelper. It then hides and clears the system bars and launches three coroutines: two
 * tied to this activity's lifecycle and one to the view model's scope. A fourth coroutine starts
 * once the window is attached, and the other lifecycle callbacks only log.
 */
package com.fennetix.elvilio.client.app

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import display.DisplayCutoutHelper
import kotlinx.coroutines.launch
import app.ui2.attachWindowInsets as AttachedWindowInsetsCoroutine
import app.ui2.setDoneState as DoneStateCoroutine
import app.ui2.observeFragment as FragmentLifecycleCoroutine
import app.ui2.repeatOnLifecycle as RepeatOnLifecycleCoroutine
import app.usb.ClientViewModel
import util.Logger

class MainActivity : AppCompatActivity() {
    companion object {
        val log = Logger("MainActivity")
    }
    lateinit var viewModel: ClientViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        // Window features must be requested before any content is added, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        log("client app version 2.0.9")
        log("Built by PLUGOSCLIENT-CLIENTAPP-16")
        log("Device brand=${android.os.Build.BRAND} model=${android.os.Build.MODEL} API level=${android.os.Build.VERSION.SDK_INT}")
        log("onCreate")

        val widthPixels = resources.displayMetrics.widthPixels

        // The view model is kept in the application's ViewModelStore, so it survives recreation of
        // this activity and is the same instance that ClientApplication hands to other callers.
        viewModel = (this.application as ClientApplication).viewModel

        setContentView(R.layout.activity_main)

        val window = window
        // The attributes are read, changed and assigned back, because the window applies new
        // attributes only on that assignment.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val attributes: WindowManager.LayoutParams = window.attributes
            DisplayCutoutHelper.applyShortEdges(attributes)
            window.attributes = attributes
        }

        // IMMERSIVE_STICKY hides the bars again after a swipe shows them for a moment. The LAYOUT
        // flags let content lay out as if the bars were absent.
        val flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        val decorView = window.decorView
        decorView.systemUiVisibility = flags

        // 設置背景透明
        window.statusBarColor = Color.TRANSPARENT
        // 設置底部導航條為透明
        window.navigationBarColor = Color.TRANSPARENT

        val navHostFragment = findViewById<FragmentContainerView>(R.id.nav_host_fragment)

        lifecycleScope.launch { RepeatOnLifecycleCoroutine(this@MainActivity) }

        // This coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared rather than when this activity is destroyed.
        viewModel.viewModelScope.launch { DoneStateCoroutine(this@MainActivity) }

        lifecycleScope.launch { FragmentLifecycleCoroutine(this@MainActivity, navHostFragment) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is launched here, not in onCreate, because the window is attached to the screen
        // only at this point.
        lifecycleScope.launch { AttachedWindowInsetsCoroutine(this@MainActivity) }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onStart() {
        super.onStart()
        log("onStart")
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
    }

    override fun onPause() {
        super.onPause()
        log("onPause")
    }

    override fun onStop() {
        super.onStop()
        log("onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        log("onDestroy")
    }
}
