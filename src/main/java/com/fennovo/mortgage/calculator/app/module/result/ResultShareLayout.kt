package com.fennovo.mortgage.calculator.app.module.result

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fennovo.mortgage.calculator.app.databinding.SmcResultShareLayoutBinding

/**
 * An off-screen copy of the result page, drawn into a picture for sharing or saving: the totals,
 * the loan terms and the whole repayment table.
 */
class ResultShareLayout(private val context: Context?) {

    private val binding: SmcResultShareLayoutBinding =
        SmcResultShareLayoutBinding.inflate(LayoutInflater.from(context))

    var captureBitmap: Bitmap? = null
        private set

    // Small copy used as the share card's thumbnail.
    var thumbBitmap: Bitmap? = null
        private set

    /**
     * Binds the result, lays the page out at screen width and draws it. titleHeight keeps the top
     * free as on the result screen.
     */
    fun render(viewModel: ResultViewModel, titleHeight: Int) {
        binding.viewModel = viewModel
        binding.executePendingBindings()
        binding.placeholderLayout.layoutParams =
            (binding.placeholderLayout.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
                .apply { height = titleHeight }
        fillTable(viewModel.getRepaymentRows())
        capture()
    }

    /**
     * Moments cards have no link, so the picture carries the QR code of the app.
     */
    fun prepareCircleCapture() {
        binding.qrShareImg.visibility = View.VISIBLE
        capture()
    }

    /**
     * Saves the picture to the gallery.
     */
    fun saveCapture() {
        val bitmap = captureBitmap ?: return
        val resolver = context?.contentResolver ?: return
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "mortgage_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun fillTable(rows: List<RepaymentRow>) {
        val table = binding.resultTable
        table.removeAllViews()
        val ctx = table.context
        for (item in rows) {
            val row = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
            val texts = arrayOf(
                item.period.toString(), item.monthlyPaymentText, item.principalText,
                item.interestText, item.residualText
            )
            for (text in texts) {
                row.addView(TextView(ctx).apply {
                    this.text = text
                    gravity = Gravity.CENTER
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            table.addView(row)
        }
    }

    private fun capture() {
        val root = binding.root
        val width = root.resources.displayMetrics.widthPixels
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val bitmap = Bitmap.createBitmap(root.measuredWidth, maxOf(1, root.measuredHeight), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        captureBitmap = bitmap
        val thumbWidth = 150
        val thumbHeight = maxOf(1, bitmap.height * thumbWidth / maxOf(1, bitmap.width))
        thumbBitmap = Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, true)
    }
}
