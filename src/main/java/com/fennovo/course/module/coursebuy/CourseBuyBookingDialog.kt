/*
 * Shows a booking prompt. The book-now button calls bookingListener, which must be assigned before
 * the click, since a null listener ignores it. The close button dismisses the dialog.
 */
package com.fennovo.course.module.coursebuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.base.BaseDialogFragment
import com.fennovo.starclass.R

class CourseBuyBookingDialog : BaseDialogFragment() {
    
    var bookingListener: BookingListener? = null
    
    companion object {
        fun newInstance(): CourseBuyBookingDialog {
            return CourseBuyBookingDialog()
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sk_course_buy_booking_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Book-now does not dismiss the dialog itself; the listener decides whether it closes.
        view.findViewById<View>(R.id.bookingNow).setOnClickListener {
            bookingListener?.onBookingNow()
        }
        
        view.findViewById<View>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
    }
    
    interface BookingListener {
        fun onBookingNow()
    }
}
