/*
 * Keeps one ongoing audio-player notification with custom views in step with AudioPlayerManager.
 * showNotification creates the channel, the notification and its RemoteViews, wires the four
 * button intents and registers a state listener and a track-completion callback. update then fills
 * in the current catalogue's title, duration and play or pause icon, posts the notification, and
 * starts a Fresco image load whose subscriber posts again with the cover bitmap. Every player
 * state change or finished track calls refreshNotification, which drops the cached objects and
 * runs showNotification again. cancelNotification removes the posted notification, unregisters
 * both listeners and clears the cache.
 */
package com.fennovo.starclass.module.audio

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
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.exoplayer2.Player
import com.fennovo.starclass.R
import com.fennovo.starclass.module.detail.DetailItemData

/**
 * 音频播放通知栏
 */
class AudioNotification {
    /**
     * The single notification shared by the whole app lives here, so every method works on the
     * cached notification and views, and a refresh replaces both.
     */
    companion object {
        /**
         * One id is used for notify and cancel, so each post replaces the notification already
         * shown instead of adding a second one.
         */
        private val NOTIFICATION_ID = 200
        var notification: Notification? = null
        var remoteViews: RemoteViews? = null
        /**
         * Both are non-null only between the first build and cancelNotification, and the null
         * check in showNotification keeps them from being registered twice.
         */
        private var playerListener: PlayerStateListener? = null
        private var playCallback: AudioPlayCallback? = null
        /**
         * Routes the close button to AudioPlayReceiver with the close action. All four intent
         * helpers share request code 210, but the broadcasts still get separate PendingIntents
         * because their actions differ, and FLAG_UPDATE_CURRENT refreshes the extras of an
         * existing one.
         */
        private fun setCloseIntent(context: Context, remoteViews: RemoteViews?) {
            val intent = Intent(context, AudioPlayReceiver::class.java)
            intent.action = "com.fennovo.starclass.audio_close"
            val closePendingIntent = PendingIntent.getBroadcast(
                context,
                210,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteViews?.setOnClickPendingIntent(R.id.classCloseBtn, closePendingIntent)
        }

        /**
         * Follows the same pattern as the close button, with its own action for the next button.
         */
        private fun setNextIntent(context: Context, remoteViews: RemoteViews?) {
            val intent = Intent(context, AudioPlayReceiver::class.java)
            intent.action = "com.fennovo.starclass.audio_next"
            val playPendingIntent = PendingIntent.getBroadcast(
                context,
                210,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteViews?.setOnClickPendingIntent(R.id.audioNextBtn, playPendingIntent)
        }

        /**
         * Tapping anywhere on the layout opens AudioPlayerActivity with referer set to
         * notification. This is an activity PendingIntent, so it stays distinct from the
         * broadcasts even though it uses the same request code.
         */
        private fun setContentIntent(context: Context, remoteViews: RemoteViews?) {
            val intent = Intent(context, AudioPlayerActivity::class.java)
            intent.putExtra("referer", "notification")
            val pendingIntent = PendingIntent.getActivity(
                context,
                210,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteViews?.setOnClickPendingIntent(R.id.audioNotificationLayout, pendingIntent)
        }

        /**
         * The play button only sends the play-status action; update decides which icon the button
         * shows.
         */
        private fun setPlayIntent(context: Context, remoteViews: RemoteViews?) {
            val intent = Intent(context, AudioPlayReceiver::class.java)
            intent.action = "com.fennovo.starclass.audio_play_status"
            val playPendingIntent = PendingIntent.getBroadcast(
                context,
                210,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteViews?.setOnClickPendingIntent(R.id.audioPlayBtn, playPendingIntent)
        }

        /**
         * A null context leaves the cached state untouched. Otherwise both fields are cleared and
         * the player listeners removed, so the next showNotification rebuilds from scratch.
         */
        fun cancelNotification(context: Context?) {
            if (context == null) {
                return
            }
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
            playerListener?.let { AudioPlayerManager.getInstance().removePlayerListener(it) }
            playerListener = null
            playCallback?.let { AudioPlayerManager.getInstance().removeCallback(it) }
            playCallback = null
            AudioNotification.notification = null
            AudioNotification.remoteViews = null
        }

        fun refreshNotification(context: Context?) {
            if (context == null) {
                return
            }
            // Fresh views are built each time, so actions and bitmaps don't pile up on one views
            // object.
            notification = null
            remoteViews = null
            showNotification(context)
        }

        fun showNotification(context: Context?) {
            run {
                if (context == null) {
                    return
                }
                // The notification is built here. Later calls go through refreshNotification, which
                // clears the cached instances and builds them again.
                if (notification == null || remoteViews == null) {
                    // Notification channels exist only from Android O; on older versions
                    // NotificationCompat ignores the channel id given to the builder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                        val notificationChannel = NotificationChannel(
                            "audio_player",
                            "音频播放",
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        // Importance is lowered to LOW before the channel is created, so the
                        // notification appears without sound.
                        notificationChannel.importance = NotificationManager.IMPORTANCE_LOW
                        notificationManager?.let {
                            if (it.getNotificationChannel("audio_player") == null) {
                                timber.log.Timber.d("之前没有设置过channel")
                            }
                            // This runs on every build; for an id that already exists, the system
                            // keeps the existing channel rather than adding another.
                            it.createNotificationChannel(notificationChannel)
                        }
                    }
                    val notificationBuilder: NotificationCompat.Builder =
                        NotificationCompat.Builder(context, "audio_player")
                    // One RemoteViews serves as the normal, expanded and heads-up layout, so every
                    // later set call changes all three.
                    remoteViews = RemoteViews(context.packageName, R.layout.sc_audio_play_notification)
                    // Ongoing keeps the notification from being swiped away, which leaves the
                    // close button as the way to remove it. setOnlyAlertOnce stops the repeated
                    // posts under the same id from alerting again.
                    notification = notificationBuilder
                        .setOngoing(true)
                        .setContent(remoteViews)
                        .setCustomBigContentView(remoteViews)
                        .setWhen(System.currentTimeMillis())
                        .setCustomHeadsUpContentView(remoteViews)
                        .setSmallIcon(R.drawable.sc_app_icon)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setOnlyAlertOnce(true)
                        .build()
                    // The listeners stay registered across rebuilds, until cancelNotification.
                    if (playerListener == null) {
                        playerListener = PlayerStateListener(context)
                        AudioPlayerManager.getInstance().addPlayerListener(playerListener!!)
                        playCallback = AudioPlayCallback(context)
                        AudioPlayerManager.getInstance().addCallback(playCallback!!)
                    }
                    // Intents are attached before update posts, so even the first post has working
                    // buttons.
                    setContentIntent(context, remoteViews)
                    setPlayIntent(context, remoteViews)
                    setNextIntent(context, remoteViews)
                    setCloseIntent(context, remoteViews)
                    // update posts only when a current catalogue exists; without one, the
                    // notification is built and cached but not shown.
                    update(context, remoteViews, notification)
                } else {
                    refreshNotification(context)
                }
            }
        }

        /**
         * Fills the views from AudioPlayerManager's current catalogue and player, posts the
         * notification and starts the cover load. It works on the arguments passed in, which
         * showNotification takes from the cache it has just built.
         */
        private fun update(
            context: Context?,
            remoteViews: RemoteViews?,
            notification: Notification?
        ) {
            if (context == null) {
                return
            }
            val audioCatalogue: DetailItemData.ClassCatalogue? = AudioPlayerManager.getInstance().getCurrentCatalogue()
            if (audioCatalogue != null) {
                remoteViews?.setTextViewText(R.id.classTitle, audioCatalogue.title)
                remoteViews?.setTextViewText(R.id.classDuration, audioCatalogue.durationText)
                // Only READY with playWhenReady true shows the pause icon. READY with
                // playWhenReady false, BUFFERING, IDLE and ENDED all show play, and any other
                // state leaves the icon as it was.
                when (AudioPlayerManager.getInstance().getPlayer().getPlaybackState()) {
                    Player.STATE_IDLE -> {
                        remoteViews?.setImageViewResource(
                            R.id.audioPlayBtn,
                            R.drawable.audio_notification_ic_play
                        )
                    }
                    Player.STATE_BUFFERING -> {
                        remoteViews?.setImageViewResource(
                            R.id.audioPlayBtn,
                            R.drawable.audio_notification_ic_play
                        )
                    }
                    Player.STATE_READY -> {
                        if (AudioPlayerManager.getInstance().getPlayer().getPlayWhenReady()) {
                            remoteViews?.setImageViewResource(
                                R.id.audioPlayBtn,
                                R.drawable.audio_notification_ic_pause
                            )
                        } else {
                            remoteViews?.setImageViewResource(
                                R.id.audioPlayBtn,
                                R.drawable.audio_notification_ic_play
                            )
                        }
                    }
                    Player.STATE_ENDED -> {
                        remoteViews?.setImageViewResource(
                            R.id.audioPlayBtn,
                            R.drawable.audio_notification_ic_play
                        )
                    }
                    else -> {
                    }
                }
                // The value returned by getLessonId is parsed as the image source.
                val url: String? = AudioPlayerManager.getInstance().getLessonId()
                val imagePipeline: ImagePipeline = Fresco.getImagePipeline()
                // ResizeOptions(111, 147) asks Fresco to decode the image at about 111 by 147
                // pixels rather than at full size.
                val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(ResizeOptions(111, 147)).build()
                // Subscriber callbacks run through UiThreadImmediateExecutorService, so the views
                // are changed on the main thread.
                val dataSource = imagePipeline.fetchDecodedImage(imageRequest, null)
                // The image loads asynchronously. The post below may go out before the image is
                // set, and the subscriber posts again once the bitmap arrives.
                dataSource.subscribe(
                    NotificationImageSubscriber(
                        remoteViews,
                        notification,
                        context
                    ), com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance()
                )
                if (notification != null) {
                    // Stamping when with the current time before each post gives the notification
                    // a fresh timestamp.
                    notification.`when` = System.currentTimeMillis()
                    try {
                        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
                    } catch (e: Exception) {
                    }
                }
            }
        }

        /**
         * Registered with AudioPlayerManager in showNotification and removed again in
         * cancelNotification.
         */
        class PlayerStateListener(private val context: Context) : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // Each change builds the notification again. After cancelNotification the
                // listeners are removed and nothing is posted.
                refreshNotification(context)
            }
        }

        /**
         * Rebuilds the notification when AudioPlayerManager reports a finished track, so the title
         * and icon follow the catalogue that is current then.
         */
        class AudioPlayCallback(private val context: Context) : AudioPlayerManager.OnTrackCompletedListener {
            override fun onTrackCompleted() {
                refreshNotification(context)
            }

        }

        /**
         * This holds the views passed when the request started; the notification posted is the
         * companion's current one, so a notification closed meanwhile is not posted again.
         */
        class NotificationImageSubscriber(
            private val remoteViews: RemoteViews?,
            private val notification: Notification?,
            private val context: Context
        ) :
            BaseBitmapDataSubscriber() {
            /**
             * A failed load is only logged, and the notification posted by update stays without a
             * cover.
             */
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                timber.log.Timber.e("onFailureImpl:" + dataSource.failureCause?.message)
            }

            override fun onNewResultImpl(bitmap: Bitmap?) {
                timber.log.Timber.d("onNewResultImpl $bitmap")
                // The bitmap may be null. The views keep a copy, since the pipeline releases the
                // delivered bitmap after this callback.
                remoteViews?.setImageViewBitmap(R.id.classImg, bitmap?.copy(Bitmap.Config.ARGB_8888, false))
                val current = AudioNotification.notification
                if (current != null) {
                    try {
                        NotificationManagerCompat.from(context)
                            .notify(NOTIFICATION_ID, current)
                    } catch (e: Exception) {

                    }
                }
            }

        }
    }
}
