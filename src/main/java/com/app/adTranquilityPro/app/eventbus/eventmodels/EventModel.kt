package com.app.adTranquilityPro.app.eventbus.eventmodels

/** An event sent on the app's EventBus. */
interface EventModel
