/*
 * Hosts the class detail screen: start() puts the sid into the launching intent, and onCreate
 * reads it back through the sid getter to build DetailClassActivityFragment in fragment_container.
 */
package com.fennovo.starclass.module.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fennovo.starclass.R

class DetailClassActivity : AppCompatActivity() {

  private val sid :String?
  get() {
    return intent.getStringExtra("sid")
  }

  companion object {
    fun start(context: Context, sid: String?) {
      val intent = Intent(context, DetailClassActivity::class.java)
      intent.putExtra("sid", sid)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.sc_activity_detail_class)
    // The fragment is added only on first creation; after recreation the fragment manager restores
    // the existing one, so adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction().add(R.id.fragment_container, DetailClassActivityFragment.newInstance(sid)).commit()
    }
  }



}
