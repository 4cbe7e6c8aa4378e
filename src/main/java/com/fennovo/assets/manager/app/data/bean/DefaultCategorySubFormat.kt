/*
 * Shared two-decimal formatter; for example, 5 formats as "5.00".
 */
package com.fennovo.assets.manager.app.data.bean

import java.text.DecimalFormat

object DefaultCategorySubFormat {
    val df = DecimalFormat("##0.00")
}
