package com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter

import androidx.recyclerview.widget.RecyclerView

/** The word-filter adapter as its view holders see it: the actions of the two list buttons. */
abstract class WordFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Run by the "show less" button. */
    abstract val addHandler: () -> Unit

    /** Run by the "show more" button. */
    abstract val clearHandler: () -> Unit
}
