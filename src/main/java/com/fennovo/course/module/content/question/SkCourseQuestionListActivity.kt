/*
 * Hosts the question list fragment for one course chapter, taking the ids, course name and image
 * URL from intent extras. Both launcher methods use CLEAR_TOP | SINGLE_TOP, so an instance already
 * on top gets onNewIntent instead of a new copy being made. When the intent carries
 * ask_post_success, the hosted fragment reloads and, after a 300 ms delay, a runnable checks the
 * Hawk flag and shows the one-time question dialog if it is still unset. The handler callback is
 * removed in onDestroy so the check cannot run after the activity is gone.
 */
package com.fennovo.course.module.content.question

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.orhanobut.hawk.Hawk
import com.fennovo.course.base.ScCourseBaseActivity
import com.fennovo.starclass.R

class SkCourseQuestionListActivity : ScCourseBaseActivity() {
    /**
     * Created when the activity is constructed, so posted runnables run on the main thread's
     * looper.
     */
    private val handler = Handler()
    /**
     * Runs only while "question_sent_flag" is false. It reuses a dialog fragment already
     * registered under "question_first_dialog" rather than adding a second one; only when no such
     * fragment exists does it create a new dialog.
     */
    private val dialogChecker = Runnable {
        if (!Hawk.get("question_sent_flag", false)) {
            var hasShow = false
            //说明还没有提过
            val fragment = supportFragmentManager.findFragmentByTag("question_first_dialog")
            // When the fragment is found, hasShow becomes true even if its dialog is null or
            // already showing, so in those cases nothing new is shown.
            if (fragment != null && fragment is SkCourseQuestionDialog) {
                val dialog = fragment.dialog
                if (dialog != null && !dialog.isShowing) {
                    fragment.show(supportFragmentManager, "question_first_dialog")
                }
                hasShow = true
            }

            if (!hasShow) {
                val dialog = SkCourseQuestionDialog.newInstance()
                dialog.show(supportFragmentManager, "question_first_dialog")
            }
        }
    }

    override fun layoutRes(): Int {
        return R.layout.sk_course_content_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.v_divider).visibility = View.GONE
        setTitleWithBack("问答",true)

        // A missing id extra reads as 0, which the check below treats as invalid input.
        val courseId = intent.getIntExtra("course_id", 0)
        val chapterId = intent.getIntExtra("chapter_id", 0)
        val courseName = intent.getStringExtra("course_name") ?: ""
        val img = intent.getStringExtra("image_url") ?: ""

        // Without both ids no list can be loaded, so the activity closes before any fragment is
        // added.
        if (courseId == 0 || chapterId == 0) {
            finish()
            return
        }


        val fr = SkCourseQuestionListFragment.newInstance(courseId, courseName, chapterId, img)
        // The tag "question_list" is what onNewIntent uses to find this fragment again.
        addFragment(fr, "question_list")
    }

    override fun onDestroy() {
        super.onDestroy()

        handler.removeCallbacks(dialogChecker)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Only intents from startAfterAskPost carry this extra; a plain start leaves the current
        // list as it is.
        if (intent != null && intent.getBooleanExtra("ask_post_success", false)) {
            val fragment = supportFragmentManager.findFragmentByTag("question_list")

            if (fragment != null && fragment is SkCourseQuestionListFragment) {
                // Passing true makes the fragment scroll to the top once the refresh it starts has
                // finished.
                fragment.loadData(true)
                // Removing the pending check before posting means several such intents within 300
                // ms lead to just one dialog check.
                handler.removeCallbacks(dialogChecker)
                handler.postDelayed(dialogChecker, 300)
            }
        }
    }

    companion object launcher {
        fun start(
            activity: Activity?,
            courseId: Int,
            courseName: String,
            chapterId: Int,
            imgUrl: String
        ) {
            activity?.run {
                val intent = Intent(this, SkCourseQuestionListActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("course_id", courseId)
                intent.putExtra("course_name", courseName)
                intent.putExtra("chapter_id", chapterId)
                intent.putExtra("image_url", imgUrl)
                startActivity(intent)
            }
        }

        /**
         * Same extras as start, plus ask_post_success, which takes the reload-and-dialog path in
         * onNewIntent when this activity is already on top.
         */
        fun startAfterAskPost(
            activity: Activity?,
            courseId: Int,
            courseName: String,
            chapterId: Int,
            imgUrl: String
        ) {
            activity?.run {
                val intent = Intent(this, SkCourseQuestionListActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("course_id", courseId)
                intent.putExtra("course_name", courseName)
                intent.putExtra("chapter_id", chapterId)
                intent.putExtra("image_url", imgUrl)
                intent.putExtra("ask_post_success", true)
                startActivity(intent)
            }
        }
    }
}
