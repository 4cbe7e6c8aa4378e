/*
 * Entry point for launcher shortcuts. It reads the activityName extra and rejects any name that
 * does not load as a SappBaseActivity subclass. Otherwise it brings forward an existing task
 * rooted at that activity or starts the activity in a new task, passing the referer extra on
 * either way. It finishes itself on every path.
 */
package com.fennovo.sapp.common

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SappShortCutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchOrFocusActivity()
    }

    private fun launchOrFocusActivity() {
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val extras = intent.extras
        val activityName = extras?.getString("activityName") ?: ""

        if (!isSappActivity(activityName)) {
            finish()
            return
        }

        // RecentTaskInfo exposes baseActivity and topActivity only from API 23, so older versions
        // use getRunningTasks, limited to ten tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val appTasks = activityManager.appTasks
            for (task in appTasks) {
                val topActivity = task.taskInfo.topActivity
                val baseActivity = task.taskInfo.baseActivity
                if (topActivity != null && baseActivity != null) {
                    if (resumeTopActivity(baseActivity, topActivity, activityName)) return
                }
            }
        } else {
            val tasks =
                activityManager.getRunningTasks(10)
            for (task in tasks) {
                val topActivity = task.topActivity
                val baseActivity = task.baseActivity
                if (topActivity != null && baseActivity != null) {
                    if (resumeTopActivity(baseActivity, topActivity, activityName)) return
                }
            }
        }

        // Reached when no task has another activity above the target, including when the target is
        // alone at the top of its task.
        val intent = Intent()
        intent.putExtra("referer", getIntent().getStringExtra("referer"))
        intent.setClassName(this, activityName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun isSappActivity(activityName: String): Boolean {
        if (activityName.isEmpty()) return false
        return try {
            // initialize=false loads the class without running its static initializers; a missing
            // or unlinkable class counts as not a mini-app.
            val target = Class.forName(activityName, false, classLoader)
            SappBaseActivity::class.java.isAssignableFrom(target)
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: LinkageError) {
            false
        }
    }

    // When the task rooted at the target activity has another activity on top, bring that one back instead.
    fun resumeTopActivity(
        baseActivity: ComponentName,
        topActivity: ComponentName,
        activityName: String
    ): Boolean {
        // Example: with activityName Foo, a task with base Foo and top Bar matches, and Bar gets
        // the intent with SINGLE_TOP, so it is reused and its onNewIntent refreshes referer. A
        // task whose top is Foo itself returns false.
        if (baseActivity.className == activityName) {
            if (topActivity.className != baseActivity.className) {
                val intent = Intent()

                intent.putExtra(
                    "referer",
                    getIntent().getStringExtra("referer")
                )

                intent.component = topActivity
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )

                startActivity(intent)
                finish()
                return true
            }
        }
        return false
    }
}
