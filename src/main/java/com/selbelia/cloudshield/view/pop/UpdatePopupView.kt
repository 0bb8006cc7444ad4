/*
 * Shows a centered dialog offering a new app version, downloads the APK with FileDownloader, and
 * shows progress both in the dialog and in a custom notification. I() binds the views and fills in
 * the version and notes, then checkLocalApk picks the starting state from whether the APK file
 * already exists. The confirm button goes through handleDownloadAction, which starts, pauses,
 * installs or retries according to downloadStatus. The shared listener feeds updateStatus, the one
 * place that switches views and saves the updating flag, so views must be bound before any status
 * is applied.
 */
package com.selbelia.cloudshield.view.pop

import android.annotation.TargetApi
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RemoteViews
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lxj.xpopup.core.CenterPopupView
import com.orhanobut.logger.Logger
import com.selbelia.base.utils.AppManager
import com.selbelia.base.utils.getAppLanguage
import com.selbelia.base.utils.gone
import com.selbelia.base.utils.saveUpdatingState
import com.selbelia.base.utils.visible
import com.selbelia.cloudshield.R
import com.selbelia.cloudshield.bo.AppInfo
import com.selbelia.cloudshield.utils.NotificationUtil
import com.selbelia.cloudshield.utils.UpdateUtil
import java.io.File

/**
 * infoBo supplies the version name, both content texts, the file URL and isForceFlag; with the
 * force flag set, the cancel button, bottom line and download background stay hidden, so none of
 * them can close the dialog.
 */
class UpdatePopupView(context: Context, var infoBo:AppInfo) : CenterPopupView(context) {
    /**
     * Passed to UpdateUtil.installApk on both install paths.
     */
    private val packageName = "com.selbelia.cloudshield"
    private lateinit var progressTextView:AppCompatTextView //下载进度文字
    private lateinit var progressBar:ProgressBar  //下载进度条
    //新版本相关
    private var apkPath:String? = ""
    /**
     * Stays null until startDownload runs with a non-null apkPath; once set, a confirm press in
     * CAN_UPDATE or DOWNLOADING pauses this task instead of starting another.
     */
    private var downloadTask: BaseDownloadTask? = null
    /**
     * Built once by getDownloadListener and reused for every task, so retries report into the same
     * callbacks.
     */
    private var downloadListener:FileDownloadListener?=null
    /**
     * Holds the last status given to updateStatus; handleDownloadAction branches on it.
     */
    private var downloadStatus = UpdateUtil.DownloadStatus.CAN_UPDATE
    private var context: Context? = context
    private lateinit var titleView:AppCompatTextView
    private lateinit var subtitleView:AppCompatTextView
    private lateinit var versionView:AppCompatTextView
    private lateinit var contentView:AppCompatTextView
    private lateinit var backgroundView:AppCompatTextView
    private lateinit var buttonLayout:ConstraintLayout
    private lateinit var progressLayout:ConstraintLayout
    private lateinit var errorLayout:LinearLayout
    private lateinit var confirmView:AppCompatTextView
    private lateinit var middleLine:View
    private lateinit var bottomLine:View
    private lateinit var cancelView:AppCompatTextView
    /**
     * Records the status first, then shows or hides the views for that state; PAUSED only records
     * the status and leaves every view as it was.
     */
    private fun updateStatus(status:Int){
        downloadStatus = status
        if (status == UpdateUtil.DownloadStatus.CAN_UPDATE){//可升级
            //title
            titleView.text = context?.getString(R.string.find_new_version)
            //content
            visible(versionView)
            visible(subtitleView)
            visible(contentView)
            //button
            visible(buttonLayout)
            confirmView.text = context?.getString(R.string.update_now)
            cancelView.text = context?.getString(R.string.next_time)
            //progress
            gone(progressLayout)
            //background
            gone(backgroundView)
            //error
            gone(errorLayout)
        }else if (status == UpdateUtil.DownloadStatus.DOWNLOADING){//下载中
            // Saves 1 while a download runs; the DOWNLOADED and FAILED branches save 0 again.
            saveUpdatingState(1)
            //title
            titleView.text = context?.getString(R.string.updating)
            //content
            gone(versionView)
            gone(subtitleView)
            gone(contentView)
            //button
            gone(buttonLayout)
            //progress
            visible(progressLayout)
            //error
            gone(errorLayout)
            // A forced update hides the background view and middle line, so while downloading the
            // dialog has no visible control that calls v().
            if (infoBo.isForceFlag){ //强制更新
                gone(backgroundView)
                gone(middleLine)
            }else{
                //background
                visible(backgroundView)
                visible(middleLine)
                backgroundView.setOnClickListener {
                    this.v()
                }
            }
        }else if (status == UpdateUtil.DownloadStatus.DOWNLOADED){ //安装
            saveUpdatingState(0)
            //title
            titleView.text = context?.getString(R.string.find_new_version)
            //content
            visible(versionView)
            visible(subtitleView)
            visible(contentView)
            //button
            visible(buttonLayout)
            confirmView.text = context?.getString(R.string.install_now)
            cancelView.text = context?.getString(R.string.next_time)
            //progress
            gone(progressLayout)
            //background
            gone(backgroundView)
            //error
            gone(errorLayout)
        }else if (status == UpdateUtil.DownloadStatus.PAUSED){ //暂停

        }else if (status == UpdateUtil.DownloadStatus.FAILED){ //失败
            saveUpdatingState(0)
            //title
            titleView.text = context?.getString(R.string.download_failed)
            //content
            gone(versionView)
            gone(subtitleView)
            gone(contentView)
            //button
            visible(buttonLayout)
            confirmView.text = context?.getString(R.string.retry)
            cancelView.text = context?.getString(R.string.cancel)
            //progress
            gone(progressLayout)
            //background
            gone(backgroundView)
            //error
            visible(errorLayout)
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.update_popwin_layout
    }

    /**
     * Views are looked up before checkLocalApk, because that call reaches updateStatus, which
     * writes to the lateinit views and would throw if they were still unset.
     */
    override fun I() {
        super.I()
        titleView = findViewById(R.id.tvUpdatePopTitle)
        subtitleView = findViewById(R.id.tvUpdatePopSubtitle)
        versionView = findViewById(R.id.tvUpdateVersion)
        contentView = findViewById(R.id.tvUpdateContent)
        confirmView = findViewById(R.id.tvUpdatePopConfirm)
        middleLine = findViewById(R.id.vUpdateMiddleLine)
        bottomLine = findViewById(R.id.vUpdateLine)
        cancelView = findViewById(R.id.tvUpdatePopCancel)
        backgroundView = findViewById(R.id.tvUpdatePopBackground)
        buttonLayout = findViewById(R.id.clUpdatePopBtn)
        progressLayout = findViewById(R.id.clUpdateProgress)
        errorLayout = findViewById(R.id.clUpdateError)
        progressBar = findViewById(R.id.pbUpdatePop)
        progressTextView = findViewById(R.id.tvUpdatePopProgress)
        versionView.text = "V${infoBo.version_name}"
        var content = infoBo.content
        val local = getAppLanguage()
        // Only the exact language code "en" switches to content_en; any other value keeps the
        // default content.
        if (local == "en")
            content = infoBo.content_en
        // Turns the two characters backslash and n into a real line break, so text like "Fix
        // A\nFix B" sent with a literal backslash shows as two lines.
        if (!TextUtils.isEmpty(content) && content.contains("\\n")){
            content = content.replace("\\n","\n")
        }
        contentView.text = content
        // Lets long release notes scroll inside the fixed text view.
        contentView.movementMethod = ScrollingMovementMethod.getInstance()
        // The file name is the version name prefixed with v, for example 2.1.0 becomes v2.1.0.
        checkLocalApk("v"+infoBo.version_name)
        confirmView.setOnClickListener {
            handleDownloadAction(infoBo.app_file_url)
        }
        if (infoBo.isForceFlag){ //强制更新
            gone(cancelView)
            gone(bottomLine)
        }else{ //非强制更新
            visible(cancelView)
            visible(bottomLine)
            cancelView.setOnClickListener {
                this.v()
            }
        }
    }

    //更新下载
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun startDownload(fileUrl: String) {
        // Posts a 0% notification before any task exists; if apkPath is null, no task is created
        // and only this notification remains.
        setNotification(0)
        apkPath?.let {
            downloadTask = createDownloadTask(fileUrl, it, getDownloadListener())
        }
    }
    private fun getDownloadListener(): FileDownloadListener {
        if (downloadListener==null){
            downloadListener = object : FileDownloadListener(){
                override fun h(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    val progress = task.l().toFloat()
                    // Computes z() divided by l(), times 100, truncated to an int; for example 250
                    // and 1000 give 25, which feeds the bar, the notification and the label.
                    val smallTotalSize: Int = (task.z().toFloat() / progress * 100f).toInt()
                    progressBar.progress = smallTotalSize
                    // A value of 100 here cancels the notification instead of updating it.
                    setNotification(smallTotalSize)
                    progressTextView.text = "$smallTotalSize%"
                }

                override fun f(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // Only records PAUSED, so the next confirm press goes to the restart branch of
                    // handleDownloadAction.
                    updateStatus(UpdateUtil.DownloadStatus.PAUSED)
                }

                override fun g(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    updateStatus(UpdateUtil.DownloadStatus.DOWNLOADING)
                }

                override fun b(task: BaseDownloadTask) {
                    // Passing 100 cancels the progress notification before the dialog switches to
                    // the install state.
                    setNotification(100)
                    progressBar.progress = 100
                    progressTextView.text = "100%"
                    updateStatus(UpdateUtil.DownloadStatus.DOWNLOADED)
                    // Installation starts right away with the app context; the confirm button, now
                    // labelled install, can start it again later.
                    apkPath?.let {
                        UpdateUtil.installApk(
                            AppManager.getAppContext(),
                            it,
                            packageName
                        )
                    }
                }

                override fun k(task: BaseDownloadTask) {
                    updateStatus(UpdateUtil.DownloadStatus.FAILED)
                }

                override fun d(task: BaseDownloadTask, ex: Throwable) {
                    // Posts a 0% notification rather than removing it, since setNotification
                    // cancels only for -1 and 100.
                    setNotification(0)
                    updateStatus(UpdateUtil.DownloadStatus.FAILED)
                    Logger.e("getListener_err=" + ex.localizedMessage)
                }
            }
        }
        return downloadListener!!
    }

    private fun createDownloadTask(fileUrl: String, path: String, listener: FileDownloadListener?): BaseDownloadTask {
        // Chains the URL, target path and listener onto a new task and starts it before returning,
        // so the stored downloadTask is already running.
        val downloadTask = FileDownloader.i().f(fileUrl).T(path).O(listener)
        downloadTask.start()
        return downloadTask
    }
    private fun handleDownloadAction(fileUrl: String) {
        // In both states an existing task is paused and a missing one is started; in shown code
        // downloadTask is never set back to null.
        if (downloadStatus == UpdateUtil.DownloadStatus.CAN_UPDATE || downloadStatus == UpdateUtil.DownloadStatus.DOWNLOADING) {
            if (downloadTask != null) {
                downloadTask?.pause()
            } else {
                startDownload(fileUrl)
            }
        } else if (downloadStatus == UpdateUtil.DownloadStatus.DOWNLOADED) {            // 安装应用逻辑
            // Relies on apkPath being non-null here; a file missing since it was checked triggers
            // a fresh download instead of an install.
            if (File(apkPath!!).exists()){
                UpdateUtil.installApk(
                    AppManager.getAppContext(),
                    apkPath,
                    packageName
                )
                // Only a non-forced update calls v() after installing, so a forced dialog stays
                // up.
                if (!infoBo.isForceFlag){
                    v()
                }
            }else{
                startDownload(fileUrl)
            }

        } else if (downloadStatus == UpdateUtil.DownloadStatus.PAUSED || downloadStatus == UpdateUtil.DownloadStatus.FAILED) {
            // Starts a new task whose reference replaces the old one in downloadTask.
            startDownload(fileUrl)
        }
    }

    private fun checkLocalApk(apkFileName: String) {
        // When getApkPath yields null, no status is applied and later startDownload calls create
        // no task.
        apkPath = UpdateUtil.getApkPath(apkFileName)
        apkPath?.let {
            val apkFile = File(it)
            if (apkFile.exists()) {
                updateStatus(UpdateUtil.DownloadStatus.DOWNLOADED)
            } else {
                updateStatus(UpdateUtil.DownloadStatus.CAN_UPDATE)
                // No file for this version means any cached APKs are cleared before offering the
                // update.
                UpdateUtil.clearApkCache()
            }
        }
    }
    private fun setNotification(progress:Int){
        var intent = Intent()
        // Wraps a bare Intent; FLAG_IMMUTABLE is combined with FLAG_UPDATE_CURRENT so the
        // PendingIntent can be created on newer Android versions.
        val resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationViews =
            RemoteViews(AppManager.getAppContext().packageName, R.layout.msg_notification_view)
        //设置通知栏显示内容
        notificationViews.setTextViewText(R.id.tvNotificationProgress, "$progress%")
        // Determinate bar with maximum 100, matching the percentage text set above.
        notificationViews.setProgressBar(R.id.pbNotification,100,progress,false)
        val notificationUtil: NotificationUtil = NotificationUtil(AppManager.getAppContext())
        val manager = notificationUtil.getManager()
        val notification = notificationUtil.setContentIntent(resultPendingIntent)
            .setCustomView(notificationViews)
            .setFlags(18)
            .setOnlyAlertOnce(true).buildNotification(
                getContext().getString(R.string.new_update_msg),
                getContext().getString(R.string.download_apk),
                R.mipmap.app_logo
            )
        // -1 and 100 remove the notification; every other value, 0 included, posts it.
        if (progress == -1 || progress == 100){
            notificationUtil.cancelNotification()
        }else{
            // Always uses id 1, so each progress update replaces the previous notification instead
            // of adding one.
            manager?.notify(1, notification)
        }
    }
}
