/*
 * Keeps one ongoing audio-player notification on screen, built from a custom layout and refreshed
 * from the shared AudioPlayerManager state. showNotification builds the channel, views and
 * notification, and registers a player listener and an item listener, each of which later calls
 * build again without registering anything. Each build binds the content, play and close clicks,
 * then update fills the texts, play icon and cover and posts the notification. All posts use one
 * fixed id, so each one replaces the last. The companion's fields hold the current notification,
 * its views and both listeners, and cancelNotification unregisters and clears them all.
 */
package com.fennovo.course.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.exoplayer2.Player
import com.fennovo.starclass.R

class AudioNotification {

    companion object {

        /**
         * Fixed id used for every notify and for the cancel, so each new post replaces the one on
         * screen instead of adding a second notification.
         */
        private val notificationId = 200

        /**
         * Latest built notification. The cover callback posts whatever this holds when its bitmap
         * arrives, and cancelNotification sets it back to null.
         */
        var notification: Notification? = null

        /**
         * Views of the most recent build. A new object replaces it on each build, and the normal,
         * big and heads-up layouts all use it.
         */
        var remoteViews: RemoteViews? = null

        /**
         * 监听器
         */
        var eventListener: Player.EventListener? = null

        /**
         * Item-change listener from the last showNotification call, kept so the next call or
         * cancelNotification can unregister it before it is replaced or dropped.
         */
        var playerCallback: AudioPlayerManager.PlaybackListener? = null

        /**
         * Player callbacks are removed here as well, so nothing is posted again.
         */
        fun cancelNotification(context: Context?) {
            // With a null context nothing is cancelled and both listeners stay registered.
            if (context == null) {
                return
            }
            NotificationManagerCompat.from(context).cancel(notificationId)
            eventListener?.let { AudioPlayerManager.instance.removePlayerListener(it) }
            eventListener = null
            playerCallback?.let { AudioPlayerManager.instance.removeEventListener(it) }
            playerCallback = null
            // With these cleared, a cover callback still in flight finds no notification and posts
            // nothing.
            notification = null
            remoteViews = null
        }

        fun showNotification(context: Context?) {
            // Passing true first removes any listeners left from an earlier call, so calling this
            // twice still leaves one listener of each kind registered.
            build(context, true)
        }

        /**
         * The listeners build the notification again with fresh views, so actions and bitmaps
         * don't pile up on one views object; they are swapped only when it is shown.
         */
        private fun build(context: Context?, swapListeners: Boolean) {
            if (context == null) {
                return
            }

            // Channels exist only from Android O, and the channel is submitted again on every
            // build; the lookup before it only logs when no channel with this id existed yet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                val notificationChannel = NotificationChannel("audio_player", "音频播放", NotificationManager.IMPORTANCE_DEFAULT)
                // This overrides the importance given to the constructor, so the channel is
                // submitted with low importance.
                notificationChannel.importance = NotificationManager.IMPORTANCE_LOW
                notificationManager?.let {
                    val channel = it.getNotificationChannel("audio_player")
                    if (channel == null) {
                        timber.log.Timber.d("之前没有设置过channel")
                    }
                    it.createNotificationChannel(notificationChannel)
                }
            }
            val builder = NotificationCompat.Builder(context, "audio_player")
            remoteViews = RemoteViews(context.packageName, R.layout.sc_audio_play_notification)

            // Ongoing keeps the notification from being swiped away, and alert-once keeps the
            // repeated notify calls under the same id from sounding or vibrating again.
            notification = builder.setOngoing(true)
                    .setContent(remoteViews)
                    .setCustomBigContentView(remoteViews)
                    .setWhen(System.currentTimeMillis())
                    .setCustomHeadsUpContentView(remoteViews)
                    .setSmallIcon(R.drawable.sk_course_app_logo_s)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setOnlyAlertOnce(true)
                    .build()

            if (swapListeners) {
                eventListener?.let { AudioPlayerManager.instance.removePlayerListener(it) }
                // Fires on every play-state or play-when-ready change, which keeps the play/pause
                // icon in step with the player.
                eventListener = object : Player.EventListener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        super.onPlayerStateChanged(playWhenReady, playbackState)
                        // Passing false means this rebuild does not unregister and re-add the
                        // listener from inside its own callback.
                        build(context, false)
                    }
                }
                AudioPlayerManager.instance.addPlayerListener(eventListener!!)

                if (playerCallback != null) {
                    AudioPlayerManager.instance.removeEventListener(playerCallback!!)
                }
                // Rebuilds when the current item changes, which refreshes the texts and the cover.
                playerCallback = object : AudioPlayerManager.PlaybackListener {
                    override fun onItemChanged() {
                        build(context, false)
                    }
                }
                AudioPlayerManager.instance.addEventListener(playerCallback!!)
            }

            bindContentClick(context, remoteViews)
            bindPlayButton(context, remoteViews)
            bindCloseButton(context, remoteViews)
            // The layout's next button is always hidden, and no click is bound to it.
            remoteViews?.setViewVisibility(R.id.audioNextBtn, android.view.View.GONE)
            update(context, remoteViews, notification)
        }

        private fun bindCloseButton(context: Context, remoteViews: RemoteViews?) {
            val intent = Intent(context, AudioPlayReceiver::class.java)
            intent.action = "com.fennovo.starclass.audio_close"
            // Request code 210 is shared with the play intent, but the two broadcasts have
            // different actions, so they remain separate pending intents.
            val closeIntent = PendingIntent.getBroadcast(context, 210, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews?.setOnClickPendingIntent(R.id.classCloseBtn, closeIntent)
        }

        private fun bindContentClick(context: Context, remoteViews: RemoteViews?) {
            val intent = Intent(context, AudioPlayerActivity::class.java)
            // The extra lets the activity tell a launch from this notification apart;
            // FLAG_UPDATE_CURRENT writes it into any existing matching pending intent.
            intent.putExtra("referer","notification")
            val contentIntent = PendingIntent.getActivity(context, 210, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews?.setOnClickPendingIntent(R.id.audioNotificationLayout, contentIntent)
        }

        private fun bindPlayButton(context: Context, remoteViews: RemoteViews?) {
            val intent = Intent(context, AudioPlayReceiver::class.java)
            // A tap sends this same action whether the button currently shows play or pause.
            intent.action = "com.fennovo.starclass.audio_play_status"
            val playIntent = PendingIntent.getBroadcast(context, 210, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews?.setOnClickPendingIntent(R.id.audioPlayBtn, playIntent)
        }


        private fun update(context: Context?, remoteViews: RemoteViews?, notification: Notification?) {
            if (context == null) {
                return
            }
            // With no current item, nothing is filled in and this call posts nothing.
            if (AudioPlayerManager.instance.currentItem != null) {
                remoteViews?.setTextViewText(R.id.classTitle, AudioPlayerManager.instance.audioUrl)
                remoteViews?.setTextViewText(R.id.classDuration, AudioPlayerManager.instance.lessonTitle)
                // Example: READY with playWhenReady true shows pause; READY while paused,
                // BUFFERING, IDLE and ENDED all show play.
                when (AudioPlayerManager.instance.player.playbackState) {
                    Player.STATE_BUFFERING, Player.STATE_IDLE -> remoteViews?.setImageViewResource(
                            R.id.audioPlayBtn,
                            R.drawable.audio_notification_ic_play
                    )
                    Player.STATE_READY -> {
                        if (AudioPlayerManager.instance.player.playWhenReady) {
                            remoteViews?.setImageViewResource(R.id.audioPlayBtn, R.drawable.audio_notification_ic_pause)
                        } else {
                            remoteViews?.setImageViewResource(R.id.audioPlayBtn, R.drawable.audio_notification_ic_play)
                        }
                    }
                    Player.STATE_ENDED -> remoteViews?.setImageViewResource(
                            R.id.audioPlayBtn,
                            R.drawable.audio_notification_ic_play
                    )
                }
                //courseId作为图片的地址
                AudioPlayerManager.instance.courseId?.let { imageUrl ->
                    val imagePipeline = Fresco.getImagePipeline()
                    val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    // The pipeline decodes the cover downsized to these bounds before it reaches
                    // the views.
                    requestBuilder.setResizeOptions(com.facebook.imagepipeline.common.ResizeOptions(111, 147))
                    val imageRequest = requestBuilder.build()
                    val dataSource = imagePipeline.fetchDecodedImage(imageRequest, null)
                    // Results arrive on the main thread through the executor given below, possibly
                    // after later builds. The bitmap goes to the views captured by this call,
                    // while the post uses whichever notification is current at that moment.
                    dataSource.subscribe(object : com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
                        override fun onFailureImpl(dataSource: com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>) {
                            // Failures are only logged, and nothing is posted again.
                            timber.log.Timber.e("onFailureImpl:${dataSource.getFailureCause()?.message}")
                        }

                        override fun onNewResultImpl(bitmap: Bitmap?) {
                            timber.log.Timber.d("onNewResultImpl $bitmap")
                            bitmap?.let { map ->
                                if (!map.isRecycled) {
                                    // The views keep a copy, since the pipeline releases the
                                    // delivered bitmap after this callback.
                                    remoteViews?.setImageViewBitmap(R.id.classImg, map.copy(Bitmap.Config.ARGB_8888, false))
                                    val current = AudioNotification.notification
                                    if (current != null) {
                                        try {
                                            NotificationManagerCompat.from(context).notify(notificationId, current)
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                            }
                        }
                    }, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance())
                }
                notification?.let {
                    // The timestamp is reset on every post, so the time shown follows the latest
                    // update.
                    it.`when` = System.currentTimeMillis()
                    try {
                        NotificationManagerCompat.from(context).notify(notificationId, it)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }


}
