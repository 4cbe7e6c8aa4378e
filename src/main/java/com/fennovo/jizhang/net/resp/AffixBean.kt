/*
 * Response model carrying a phone and email, both defaulting to empty.
 */
package com.fennovo.jizhang.net.resp

class AffixBean(var phone: String = "", var email: String = "")
