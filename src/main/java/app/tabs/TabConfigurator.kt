package app.tabs

import app.anr.InsetsPadder
import com.google.android.material.tabs.TabLayoutMediator

/** The devices pager's tab strategy (InsetsPadder of the same kind; kind 20 leaves each tab as is). */
class TabConfigurator(kind: Int) : TabLayoutMediator.TabConfigurationStrategy by InsetsPadder(kind)
