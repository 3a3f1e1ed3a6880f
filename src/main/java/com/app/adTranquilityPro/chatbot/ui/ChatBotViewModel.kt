package com.app.adTranquilityPro.chatbot.ui

import androidx.lifecycle.ViewModel

/**
 * The FAQ chat screen's view model. InstChatBotActivity declares it lazily and never reads it, so
 * it holds nothing and no Koin module provides it.
 */
class ChatBotViewModel : ViewModel()
