/*
 * Wraps one Date in a read-only property.
 */
package com.fennovo.jizhang.ledger.event

import java.util.Date

class DateHolder(val date: Date)
