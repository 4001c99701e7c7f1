/*
 * Loads the measuring-tape analysis screen's server results and publishes them through state flows
 * that the activity reads. The publishing is done by helper functions that receive this view model
 * and write its internal mutable flows. `loadDataFromService` runs its requests one after another:
 * analysis, bar chart, cycle analysis, then step distance. Step distance is requested only when
 * the position loads and has a base reference. The class also flips a position's data-sharing
 * flag, first on the server and then in the local database. It also renders a view plus a
 * watermark into a bitmap for sharing, and saves bitmaps as PNG.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReferenceConstants
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.http.measuringtape.MeasuringTapeAnalyzeResult
import com.solravo.http.measuringtape.MeasuringTapeCycleAnalyzeResult
import com.solravo.http.startSolravoApiRequest
import com.solravo.log.BCLog
import com.solravo.surveyor.activity.measuringtape.position.MeasuringTapeApiProvider
import com.solravo.surveyorBase.R
import com.solravo.utils.StringUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Flips the stored reference's isClosed flag for this position and road. It returns quietly when
 * no local record is found. Code 0 means the server accepted the change, so the record is saved.
 * Code 1001 shows the login message. Any other code, or a null response (its code is then null),
 * shows a failure toast and leaves the local record unchanged.
 */
suspend fun updateDataShared(positionId: String, roadId: String, vm: MeasuringTapAnalyzeActivityVMKt) {
    val base = loadUserConfig()
    val db = MeasuringTapeDatabase
        .getInstance()
        .checkUser(Utils.getApp().applicationContext, base)

    val referenceId = MeasuringTapeReference.idOf(positionId, roadId)
    var candidate = db.referenceDao()
        .rawQueryData(
            MeasuringTapeReferenceConstants.findById(referenceId)
        ) ?: return

    // The value sent is the inverse of the stored flag, and the same value is stored on success.
    // For example, a stored false sends true and then saves true.
    val access = !candidate.isClosed

    startSolravoApiRequest {
        switchDataSharedRequest(positionId, roadId, access, vm)
    }.also {
        when (it?.code) {
            0 -> {
                BCLog.MeasuringTapeApi.log { "切换数据共享状态成功,更新本地数据" }
                // The local write happens only after the server confirms the change, so the
                // database and the server keep the same state.
                candidate.isClosed = access
                db.referenceDao().save(candidate)
                ToastUtils.showShort(R.string.success)
            }
            1001 -> {
                ToastUtils.showShort(R.string.measuring_tape_need_login)
            }
            else -> {
                BCLog.MeasuringTapeApi.log { "切换数据共享状态失败msg:${it?.msg}" }
                ToastUtils.showShort("切换分享状态失败")
            }
        }
    }
}

class MeasuringTapAnalyzeActivityVMKt : ViewModel() {
    /**
     * The viewModels delegate resolves on first access to the activity-scoped instance, so every
     * holder built on the same activity gets one shared view model.
     */
    class HolderInActivity(activity: AppCompatActivity) {
        val viewModel by activity.viewModels<MeasuringTapAnalyzeActivityVMKt>()
    }

    data class StepDistanceData(
        val safeDistance: Double?,
        val actualDistance: Double?,
        val outDistance: Double?
    )

    /**
     * Built on first use and then reused for the life of the view model.
     */
    internal val api by lazy {
        MeasuringTapeApiProvider()
    }

    /**
     * Both jobs belong to viewModelScope and are cancelled when the view model is cleared. The
     * second job is given lifecycleOwner, which is passed on to repeatCollectBarChartData.
     */
    fun onCreate(context: Context, lifecycleOwner: LifecycleOwner, positionId: String, roadId: String) {
            // These jobs run at the same time, so no job may rely on another having
            // finished.
            viewModelScope.launch(Dispatchers.IO) {
                onCreate(lifecycleOwner, context, positionId, roadId)
            }
            viewModelScope.launch {
                lifecycleOwner.repeatCollectBarChartData(barView30DayListMutableFlow, weekOrMonthMutableFlow, barChartDataMutableFlow)
            }
    }

    /**
     * The user config, road id and base time are read on IO in that order, because each read needs
     * the previous result. The three API calls then run in sequence, and each result is published
     * on the main thread. A non-zero code or a null response is only logged, except that the
     * analysis request also shows toasts.
     */
    internal suspend fun loadDataFromService(positionId: String) {
        val user = withContext(Dispatchers.IO) {
            loadUserConfigForService()
        }

        //road id
        val roadId = withContext(Dispatchers.IO) {
            loadRoadIdOrEmpty(user)
        }
        val baseTime = withContext(Dispatchers.IO) {
            loadBaseTime(user, roadId)
        }

        //部位数据分析
        startSolravoApiRequest {
            // The request object is built and then invoked immediately.
            AnalyzeResultRequest(
                positionId,
                baseTime,
                this@MeasuringTapAnalyzeActivityVMKt
            )()
        }?.run {
            when (code) {
                0 -> {
                    BCLog.MeasuringTapeApi.log {
                        "加载测量数据分析结果成功,result:${this.data.toString()}"
                    }
                    withContext(Dispatchers.Main, EmitAnalyzeResult(this@MeasuringTapAnalyzeActivityVMKt, this))
                }
                1001 -> {
                    ToastUtils.showShort(com.solravo.surveyorBase.R.string.measuring_tape_need_login)
                }
                else -> {
                    BCLog.MeasuringTapeApi.log {
                        "加载测量数据分析结果失败msg:${this.msg}"
                    }
                    this.msg?.run {
                        ToastUtils.showShort(this)
                    }
                    // Ends the branch with Unit so that a null msg cannot make the run block yield
                    // null. A null result here would also trigger the elvis fallback below and log
                    // a false "null response".
                    Unit
                }
            }
        } ?: run {
            BCLog.MeasuringTapeApi.log {
                "加载测量数据分析结果失败,返回值为null"
            }
        }

        //柱状图数据
        startSolravoApiRequest {
            requestMeasuringTapeGraphic(
                this@MeasuringTapAnalyzeActivityVMKt,
                positionId,
                baseTime
            )
        }?.run {
            if (code == 0) {
                BCLog.MeasuringTapeApi.log {
                    "加载测量数据柱状图数据成功:${this.data}"
                }
                withContext(Dispatchers.Main) {
                    // this@run is the chart response; the list update runs on the main thread.
                    updateBarView30DayList(this@MeasuringTapAnalyzeActivityVMKt, this@run)
                }
            } else {
                BCLog.MeasuringTapeApi.log {
                    "加载测量数据柱状图数据失败msg:${this.msg}"
                }
            }
        } ?: run {
            BCLog.MeasuringTapeApi.log {
                "加载测量数据柱状图数据失败,返回值为null"
            }
        }

        //循环分析
        startSolravoApiRequest {
            requestCycleAnalyze(
                this@MeasuringTapAnalyzeActivityVMKt,
                positionId
            )
        }?.run {
            if (code == 0) {
                BCLog.MeasuringTapeApi.log {
                    "加载循环分析结果成功,result:${this.data.toString()}"
                }
                withContext(Dispatchers.Main) {
                    updateCycleAnalyze(this@MeasuringTapAnalyzeActivityVMKt, this@run)
                }
            } else {
                BCLog.MeasuringTapeApi.log {
                    "加载循环分析结果失败msg:${this.msg}"
                }
            }
        } ?: run {
            BCLog.MeasuringTapeApi.log {
                "加载循环分析结果失败,返回值为null"
            }
        }

        // 加载当前部位并检查其基准部位
        val position = withContext(Dispatchers.IO, LoadPositionQuery(user, positionId))

        // Without the position there is no base reference to check, so the step request is
        // skipped.
        if (position == null) {
            BCLog.MeasuringTapeApi.log {
                "加载部位数据失败"
            }
            return
        }

        // Step distance is only loaded for positions that have a non-empty base reference id.
        if (!StringUtil.isNotEmpty(position.baseReferenceId)) {
            BCLog.MeasuringTapeApi.log {
                "没有基准部位"
            }
            return
        }

        //步距
        startSolravoApiRequest {
            StepResultRequest(
                positionId,
                this@MeasuringTapAnalyzeActivityVMKt
            )()
        }?.run {
            if (code == 0) {
                BCLog.MeasuringTapeApi.log {
                    "加载步距数据成功,result:${this.data.toString()}"
                }
                withContext(Dispatchers.Main, EmitStepDistance(this@MeasuringTapAnalyzeActivityVMKt, this))
            } else {
                BCLog.MeasuringTapeApi.log {
                    "加载步距数据失败msg:${this.msg}"
                }
            }
        } ?: run {
            BCLog.MeasuringTapeApi.log {
                "加载步距数据失败,返回值为null"
            }
        }
    }

    /**
     * Stays null until a chart result is written. It is passed with the week/month flag to
     * repeatCollectBarChartData in onCreate.
     */
    internal val barView30DayListMutableFlow = MutableStateFlow<List<VerticalBarChartView.Item>?>(null)
    /**
     * true selects the week view and false the month view, matching BarData.isWeek.
     */
    private val weekOrMonthMutableFlow = MutableStateFlow(true)
    internal val positionDataShareStatusMutableLiveData = MutableLiveData(false)

    /**
     * Each read of this property builds a new distinctUntilChanged wrapper, so an observer
     * receives a value only when it differs from the one it last saw.
     */
    val positionDataShareStatusLiveData: LiveData<Boolean>
        get() = positionDataShareStatusMutableLiveData.distinctUntilChanged()

    fun switchDataShared(positionId: String, roadId: String) {
        with(viewModelScope) {
            launch(Dispatchers.IO) {
                updateDataShared(positionId, roadId, this@MeasuringTapAnalyzeActivityVMKt)
            }
        }
    }
    /**
     * A StateFlow ignores a value equal to its current one, so tapping week again while week is
     * already selected emits nothing downstream.
     */
    fun onWeekClicked() {
        if (!weekOrMonthMutableFlow.tryEmit(true)) {
            weekOrMonthMutableFlow.value = true
        }
    }
    fun onMonthClicked() {
        if (!weekOrMonthMutableFlow.tryEmit(false)) {
            weekOrMonthMutableFlow.value = false
        }
    }

    data class BarData(
        val isWeek: Boolean,
        val dataList: List<VerticalBarChartView.Item>
    )

    private val barChartDataMutableFlow = MutableStateFlow<BarData?>(null)

    /**
     * Read-only view of the combined chart state; only this class and its collector write it.
     */
    val barChartDataFlow: Flow<BarData?> get() = barChartDataMutableFlow

    internal val positionDataAnalyzeMutableFlow = MutableStateFlow<MeasuringTapeAnalyzeResult?>(null)
    val positionDataAnalyzeFlow: Flow<MeasuringTapeAnalyzeResult?> get() = positionDataAnalyzeMutableFlow

    internal val cycleAnalyzeMutableFlow = MutableStateFlow<MeasuringTapeCycleAnalyzeResult?>(null)
    val cycleAnalyzeFlow: Flow<MeasuringTapeCycleAnalyzeResult?> get() =  cycleAnalyzeMutableFlow

    internal val stepDistanceDataDistanceMutableFlow = MutableStateFlow<StepDistanceData?>(null)
    val stepDistanceDataDistanceFlow: Flow<StepDistanceData?> get() = stepDistanceDataDistanceMutableFlow

    /**
     * Builds a bitmap three text-heights taller than the view so the watermark fits below the
     * content. For example, a 1080×1920 view with a 40 px text height gives a 1080×2040 bitmap.
     * The watermark baseline is then at 1920+80=2000.
     */
    fun shareImage(context: Context, contentView: View, waterMarkerFontSize: Float, waterMarkerString: String) {
        val waterMarkerColor = Color.rgb(193, 193, 193)

        val paint = Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = Color.WHITE
            it.textSize = waterMarkerFontSize
        }
        val rect = Rect()
        // The text height is measured from the actual watermark string at the given font size.
        paint.getTextBounds(waterMarkerString, 0, waterMarkerString.length, rect)
        val stringHeight = rect.height()

        val contentWidth = contentView.width
        val contentHeight = contentView.height
        val bitmap =
            Bitmap.createBitmap(contentWidth, contentHeight + 3 * stringHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Fills the whole bitmap, including the extra strip, with white so the watermark is drawn
        // on a white band.
        canvas.drawRect(
            0F,
            0F,
            contentWidth.toFloat(),
            contentHeight + 3 * stringHeight.toFloat(),
            paint
        )

        // The view is drawn on the calling thread; only the sharing step below runs on IO.
        contentView.draw(canvas)

        paint.color = waterMarkerColor
        paint.textAlign = Paint.Align.CENTER

        // The text is centred horizontally because textAlign was set to CENTER just above.
        canvas.drawText(
            waterMarkerString,
            contentWidth / 2f,
            contentView.height + stringHeight * 2f,
            paint
        )
        viewModelScope.launch(Dispatchers.IO) {
            shareBarChartImage(context, bitmap)
        }
    }

    /**
     * Writes the bitmap as PNG. PNG is lossless, so the quality value has no effect. An
     * IOException is printed and reported with a share-failed toast. The finally block closes the
     * stream on every path.
     */
    fun save(targetFile: File, bitmap: Bitmap) {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(targetFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtils.showShort(com.solravo.surveyorBase.R.string.share_failed)
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Launched on viewModelScope's default main dispatcher.
     */
    fun shareText(context: Context, positionId: String) {
        viewModelScope.launch {
            shareTextAction(context, positionId, this@MeasuringTapAnalyzeActivityVMKt)
        }
    }
}
