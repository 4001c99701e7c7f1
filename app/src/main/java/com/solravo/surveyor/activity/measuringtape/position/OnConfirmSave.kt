/*
 * Saves a measuring-tape position: if a position is given it is edited in place, otherwise a new
 * one is created under the current road, and the confirm dialog is dismissed on the main thread in
 * every case. Both paths load the road row by id, convert it to a Road and use a RoadEditor to
 * turn the entered display mileages into continuous mileages and K strings. Both paths reject
 * input where the start is not below the end. The edit path saves only the position. The create
 * path also stores a new reference linked to the position and road.
 */
package com.solravo.surveyor.activity.measuringtape.position

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import cn.fenralio.surveyor.controller.RoadEditor
import cn.fenralio.surveyor.model.base.Road
import com.afollestad.materialdialogs.MaterialDialog
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.database.RoadDb
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePosition
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReference
import com.solravo.data.sync.utils.loadCurrentProjectId
import com.solravo.data.sync.utils.loadCurrentRoadId
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.log.BCLog
import com.solravo.surveyorBase.R
import com.solravo.utils.IdUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存部位：有部位时修改，否则在当前路线下新建，完成后在主线程通知弹框
 */
suspend fun CoroutineScope.onConfirmSave(
    position: MeasuringTapePositionListActivityVMKt.PositionUIData?,
    startDisplayK: String,
    endDisplayK: String,
    name: String,
    baseReferenceId: String?,
    safeDistance: String?,
    orientation: Boolean,
    context: Context,
    dialog: MaterialDialog?,
) {
    // Loaded once and passed to every loader and database call, so all reads and writes in this
    // save use the same user.
    val userConfig = loadUserConfig()

    // position?.also returns the position whenever it is non-null, so the create branch after ?:
    // runs only for a null position, even when this branch returns early.
    position?.also {

        //禁止编辑非自己创建的部位
        if (!it.position.isCreator) {
            ToastUtils.showShort("只能修改自己创建的部位")
            // return@also leaves only this lambda, so the function still goes on to dismiss the
            // dialog.
            return@also
        }

        //修改部位
        // 读取路线
        RoadDb.getInstance().userSafe(userConfig)
            .rawQueryData(DBQueryConstant.findById("Road", it.roadId))?.also { roadEntity ->
                // 获得路线对象
                val road: Road =
                    RoadDb.getInstance().roadConverter().convert(roadEntity)
                // 创建路线管理器
                val roadEditor = RoadEditor(road)

                // 获得真实里程
                val startContinueK: Double =
                    roadEditor.displayKInMetre2ContinueKInMetre(startDisplayK)
                // If the road row for roadId is missing, this block is skipped silently and
                // nothing is changed.
                val endContinueK: Double =
                    roadEditor.displayKInMetre2ContinueKInMetre(endDisplayK)

                //检测是否有误
                if (startContinueK >= endContinueK) {
                    // Equal mileages are rejected too: for example, a start of 1200.0 and an end
                    // of 1200.0 give no save and only this message.
                    ToastUtils.showShort(R.string.k_is_smaller_than_begin)
                    return@also
                }

                //字符串值也更新一下
                val startKString =
                    roadEditor.displayKInMetre2KStringInMetre(startDisplayK, true)
                // The K strings are rebuilt from the same display values, so the stored text stays
                // in step with the new mileages.
                val endKString =
                    roadEditor.displayKInMetre2KStringInMetre(endDisplayK, true)

                //修改内存层面的数值
                it.position.name = name
                // The object held by the PositionUIData is changed in place before the save, so
                // anything holding it sees the new values.
                it.position.startDisplayK = startDisplayK
                it.position.endDisplayK = endDisplayK
                it.position.startContinueK = startContinueK
                it.position.endContinueK = endContinueK
                it.position.startKString = startKString
                it.position.endKString = endKString
                it.position.baseReferenceId = baseReferenceId
                it.position.safeDistance = safeDistance
                it.position.orientationFromSmall2Big = orientation
                // Every edit sets syncStatus back to -1.
                it.position.syncStatus = -1

                //更新到数据库
                MeasuringTapeDatabase.getInstance().checkUser(context, userConfig).positionDao()
                    .save(it.position)

                // Logged only after the save call returns.
                BCLog.MeasuringTapeApi.log { "修改部位:${it.position.name}" }
            }
    } ?: also {
        //新建部位
        //获得当前项目id
        loadCurrentProjectId(true, userConfig)
            ?.also { projectId ->  //已经选择过工程
                //载入当前路线
                loadCurrentRoadId(projectId, true, userConfig)
                    ?.also { roadId ->
                        // 读取路线
                        RoadDb.getInstance().userSafe(userConfig)
                            .rawQueryData(
                                DBQueryConstant.findById("Road", roadId)
                            )?.also { roadEntity ->
                                // 获得路线对象
                                val road: Road =
                                    RoadDb.getInstance().roadConverter().convert(roadEntity)

                                // 创建路线管理器
                                val roadEditor = RoadEditor(road)

                                // 获得真实里程
                                val startContinueK: Double =
                                    roadEditor.displayKInMetre2ContinueKInMetre(startDisplayK)
                                // This code is reached only when a current project, a current road
                                // and that road's row all exist. Otherwise the ?.also chain stops
                                // without creating anything or showing any message.
                                val endContinueK: Double =
                                    roadEditor.displayKInMetre2ContinueKInMetre(endDisplayK)


                                //检测是否有误
                                if (startContinueK >= endContinueK) {
                                    // This is the same ordering check as the edit path, but it
                                    // uses a literal message instead of the string resource.
                                    ToastUtils.showShort("结束里程必须大于开始里程.")
                                    return@also
                                }

                                // The K strings are computed only after the check passes, so
                                // rejected input never reaches them.
                                val startKString =
                                    roadEditor.displayKInMetre2KStringInMetre(startDisplayK, true)
                                val endKString =
                                    roadEditor.displayKInMetre2KStringInMetre(endDisplayK, true)

                                //创建新部位
                                val new = MeasuringTapePosition(
                                    id = IdUtils.getUUID()
                                    , name = name
                                    , startContinueK = startContinueK
                                    , endContinueK = endContinueK
                                    , startDisplayK = startDisplayK
                                    , endDisplayK = endDisplayK
                                    , startKString = startKString
                                    , endKString = endKString
                                    , orientationFromSmall2Big = orientation
                                    , baseReferenceId = baseReferenceId
                                    , safeDistance = safeDistance
                                )

                                //创建参考物
                                val newReference = MeasuringTapeReference(
                                    positionId = new.id
                                    , roadId = roadId
                                )

                                //更新到数据库
                                MeasuringTapeDatabase.getInstance()
                                    .checkUser(context.applicationContext, userConfig).apply {
                                        // Both saves run in one transaction, so the new position
                                        // and its reference are written together.
                                        runInTransaction {
                                            positionDao().save(new)
                                            // The reference is tied to the new position through
                                            // new.id and to the road that was current when the
                                            // position was created.
                                            referenceDao().save(newReference)
                                        }
                                    }

                                // This log line is written only on the create path, after the
                                // transaction.
                                BCLog.MeasuringTapeApi.log { "新建部位:${new.name}" }
                            }

                    }
            }
    }

    //通知弹框消息
    withContext(Dispatchers.Main) {
        // The dialog is dismissed on the main thread after every outcome, including a refused
        // edit, a rejected mileage or a missing road.
        dismissConfirmSaveDialog(dialog)
    }
}
