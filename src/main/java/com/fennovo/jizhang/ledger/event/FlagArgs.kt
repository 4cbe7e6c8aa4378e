package com.fennovo.jizhang.ledger.event

// The flag is accepted but not kept.
class FlagArgs(flag: Boolean = true)
