/*
 * Holds sleep-recording state across configuration changes and owns the MediaRecorder. Screens
 * observe state, recordState and permissionResult, and permission requests go to the host activity
 * through permissionRequest. startRecording needs permission and no active recorder; it creates a
 * new file named by timestamp and records microphone audio into it. stopTimer stops that recording
 * and stamps endTime. Paths build up in recordPaths for the life of the ViewModel, and
 * getRecordPaths returns those whose files still exist.
 */
package com.garrilix.walk.sleep.viewmodel

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.io.File

/**
 * 睡眠记录的状态与录音：state 0 准备、1 录音中、2 结果（useStateLiveData 即 state）。
 * 录音用麦克风（MediaRecorder），每次录音一个文件，名为 "<开始时间戳>.wav"，放在应用目录的 sleep_record 下。
 * 权限由宿主 Activity 申请：requestPermissions 把要申请的权限放进 permissionRequest，
 * Activity 申请后把结果写回 permissionResult。
 */
class RecordViewModel : BaseViewModel() {

    val state = MutableLiveData<Int>()

    val permissionResult = MutableLiveData<Map<String, Boolean>>()

    /** 宿主 Activity 观察它并申请其中的权限。 */
    val permissionRequest = MutableLiveData<Array<String>>()

    /**
     * True only between a successful start and the following stop.
     */
    private val recordState = MutableLiveData(false)

    private var recorder: MediaRecorder? = null
    private var recordDir: File? = null
    private val recordPaths = mutableListOf<String>()
    /**
     * Zero means unset; endTime goes back to zero on each start, so setStartTime can change the
     * start time again until that session stops.
     */
    private var startTime = 0L
    private var endTime = 0L

    /** 宿主销毁时停止录音，文件不会一直被占用。 */
    fun attachLifecycle(owner: LifecycleOwner) {
        // Each call adds another observer; extra stopTimer calls are harmless because it returns
        // early when there is no recorder.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                stopTimer()
            }
        })
    }

    fun checkPermissions(activity: Activity): Boolean =
        PERMISSIONS.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    fun requestPermissions() {
        // The activity sets this back to null after launching, so the same array can be requested
        // again later.
        permissionRequest.value = PERMISSIONS
    }

    fun isRecording(): Boolean = recorder != null

    /** 开始录音；没有麦克风权限或录音器启动失败时不录，录音状态仍为 false。 */
    fun startRecording(activity: Activity) {
        // Returns silently in both cases, so callers check isRecording or recordState to see
        // whether recording began.
        if (isRecording() || !checkPermissions(activity)) return
        val dir = File(activity.filesDir, "sleep_record").apply { mkdirs() }
        recordDir = dir
        // The file is named after the current epoch milliseconds and created before the recorder
        // is configured.
        val file = File(dir, "${System.currentTimeMillis()}.wav").apply { createNewFile() }
        val r = MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            r.setOutputFile(file.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            e.printStackTrace()
            r.release()
            // On failure the empty file is deleted and its path is never added.
            file.delete()
            return
        }
        recorder = r
        recordPaths.add(file.absolutePath)
        endTime = 0L
        recordState.value = true
    }

    /** 第一次调用时记下入睡时间。 */
    fun initStartTime(time: Long) {
        // Only the first call per ViewModel takes effect, while setStartTime overrides the value
        // at any point before a stop.
        if (startTime == 0L) startTime = time
    }

    /** 改入睡时间；本次记录结束后不再改动。 */
    fun setStartTime(time: Long) {
        if (endTime == 0L) startTime = time
    }

    /** 停止录音，记下起床时间，录音状态变为 false。 */
    fun stopTimer() {
        val r = recorder ?: return
        // Cleared before stopping, so isRecording is false even if stop throws.
        recorder = null
        try {
            // stop can throw, for example when called right after start with no audio captured;
            // the error is logged and release still runs.
            r.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        r.release()
        // Stamped on every successful stop, which freezes startTime against setStartTime until the
        // next start.
        endTime = System.currentTimeMillis()
        recordState.value = false
    }

    fun recordStateLiveData(): MutableLiveData<Boolean> = recordState

    fun useStateLiveData(): MutableLiveData<Int> = state

    fun getStartTime(): Long = startTime

    fun getEndTime(): Long = endTime

    /** 本次记录录下的文件（按录音先后）。 */
    fun getRecordPaths(): List<String> = recordPaths.filter { File(it).exists() }

    override fun onCleared() {
        // Releases the microphone when the ViewModel goes away while recording.
        stopTimer()
        super.onCleared()
    }

    companion object {
        val PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)
    }
}
