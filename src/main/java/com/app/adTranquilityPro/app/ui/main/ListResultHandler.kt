package com.app.adTranquilityPro.app.ui.main

// The received list is not used.
internal val collectResult = { it: List<*> ->
}
