package com.fennovo.jizhang.family.main

/**
 * EventBus event: the family bill's settings changed; the family main page reloads.
 */
class MainPageStub
