package bindings

import androidx.constraintlayout.widget.ConstraintLayout
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton

/**
 * View binding of layout fragment_main (MainFragment): keeps only its root, as the compiled
 * binding did (app.qr.TaggedHolder kind 25, an R8 merge of this binding with library code).
 */
class FragmentMainBinding(@JvmField val root: ConstraintLayout, button: FloatingButton)
