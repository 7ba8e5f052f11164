/*
 * A coroutine body whose kind field selects its work. The state field marks the resume point. j
 * builds a fresh instance for a new completion, and l calls j and then runs n with c54.a. Kind 0
 * wraps an ActivityMonitor's source and an Activity in a chain of holder objects, then collects it
 * through a PlayerBridge into two FlowOperator collectors. Any other kind fetches a
 * TermsOfUseStatus through ir1.Z with a TermsOfUseStatusTask. It then reports to the detector's
 * TermsOfUseListener: onSuccess with a non-empty body, onFailure with a string resource otherwise.
 */
package unnamed

import android.app.Activity
import android.content.Context
import java.lang.invoke.VarHandle

// The rest of CoroutineTask: kinds 0 (collects the source of an ActivityMonitor for an Activity)
// and 2 (fetches the terms-of-use status for a PatternDetector), which nothing in the program
// creates, with the constructors for kinds 0 and 2. Kind 1 stands in CoroutineTask.kt.
class CoroutineTask : fx3, uc1 {
    /**
     * For kind 0, payload holds the monitor and receiver holds the activity. j reads both back
     * when it builds a copy.
     */
    constructor(diagnosisLog: ActivityMonitor, activity: Activity, continuation: af0)
        : super(continuation) {
        kind = 0
        payload = diagnosisLog
        receiver = activity
    }

    /**
     * payload stays unset here. j fills it with the value it is given.
     */
    constructor(detector: PatternDetector, continuation: af0, kind: Int)
        : super(continuation) {
        this.kind = kind
        receiver = detector
    }


    /**
     * Every kind but 0 yields a kind-2 copy, so the two constructors cover all copies that j
     * makes.
     */
    override fun j(completion: af0, value: Any?): af0 = when (kind) {
        0 -> {
            val task = CoroutineTask(payload as ActivityMonitor, receiver as Activity, completion)
            task
        }
        else -> {
            val task = CoroutineTask(receiver as PatternDetector, completion, 2)
            task.payload = value
            task
        }
    }

    /**
     * Both branches do the same thing: p1 is cast to eg0 and p2 to af0, a copy is built and its n
     * is run.
     */
    override fun l(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (j(p2 as af0, p1 as eg0) as CoroutineTask).n(c54.a)
        else -> (j(p2 as af0, p1 as eg0) as CoroutineTask).n(c54.a)
    }

    override fun n(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val diagnosisLog = payload as ActivityMonitor
                val coroutine_suspended = fg0.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        m32.N(result)
                        val stringFlow = diagnosisLog.source
                        val stringFlow2 = ActivityFlowCollector(stringFlow, receiver as Activity, null)
                        val callbackFlowBuilder = PlayerBridge(7)
                        callbackFlowBuilder.block = stringFlow2
                        // Each storeStoreFence keeps the field stores made before it from being
                        // reordered after the stores that follow.
                        VarHandle.storeStoreFence()
                        val flow = LayoutBinder(9, false)
                        flow.first = callbackFlowBuilder
                        flow.second = diagnosisLog
                        VarHandle.storeStoreFence()
                        val channelFlow = FlowWrapper()
                        channelFlow.flow = flow
                        VarHandle.storeStoreFence()
                        val channelFlow2 = StateLoader()
                        channelFlow2.tracker = diagnosisLog
                        VarHandle.storeStoreFence()

                        // state is set before collect, so a resume after suspension goes to branch
                        // 1 and only returns c54.a.
                        state = 1
                        val diagnosisLog2 = se3()
                        diagnosisLog2.l = ir1.g
                        val i = FlowOperator(0)
                        i.target = diagnosisLog2
                        i.collector = channelFlow2
                        VarHandle.storeStoreFence()
                        val flow2 = channelFlow.flow
                        // Operator 1 forwards to operator 0 and targets the monitor read back from
                        // flow2.second. Operator 0 targets a fresh se3 and collects into the
                        // StateLoader.
                        val i2 = FlowOperator(1)
                        i2.collector = i
                        i2.target = flow2.second as ActivityMonitor
                        VarHandle.storeStoreFence()
                        val result2 = (flow2.first as PlayerBridge).collect(i2, this)
                        val unit = c54.a
                        // For example, if result2 is the suspension marker, that marker is
                        // returned. Any other result2 gives c54.a.
                        if ((if (result2 == fg0.COROUTINE_SUSPENDED) result2 else unit) == coroutine_suspended)
                            coroutine_suspended else unit
                    }
                    1 -> {
                        m32.N(result)
                        c54.a
                    }
                    else -> {
                        Log2.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            else -> {
                val detectiveManager = receiver as PatternDetector
                val context = detectiveManager.context as Context
                val coroutine_suspended = fg0.COROUTINE_SUSPENDED
                val passwordConfigSheetView: Any? = when (state) {
                    0 -> {
                        m32.N(result)
                        try {
                            val game = TermsOfUseClient.instance
                            // state is advanced and payload cleared before the call, so a resume
                            // enters branch 1 and reads the status from result.
                            state = 1
                            payload = null
                            LogHolder.of(game).log("getTermsOfUseStatus region:" + detectiveManager.region +
                                    ", isSettingMode:" +
                                    detectiveManager.isSettingMode)
                            // A suspended call returns the marker straight away. Otherwise the
                            // returned value is cast to TermsOfUseStatus.
                            val response = ir1.Z(zr0.b,
                                    TermsOfUseStatusTask(detectiveManager.region, detectiveManager.isSettingMode, null),
                                    this)
                            if (response == coroutine_suspended)
                                return coroutine_suspended
                            else {
                                response as TermsOfUseStatus
                            }
                        }
                        catch (exception: Throwable) {
                            // Any Throwable, including a failed cast, is passed to m32.i. Its
                            // return value becomes passwordConfigSheetView.
                            m32.i(exception)
                        }
                    }
                    1 -> {
                        try {
                            m32.N(result)
                            result as TermsOfUseStatus
                        }
                        catch (exception2: Throwable) {
                            m32.i(exception2)
                        }
                    }
                    else -> {
                        Log2.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val result = passwordConfigSheetView
                // A value of type ni3 skips this block. For a status, a non-empty body goes to
                // onSuccess, and an empty body to onFailure with the resource string. A null
                // listener gets neither call.
                if (result !is ni3) {
                    if ((result as TermsOfUseStatus).body.isNotEmpty())
                        (detectiveManager.listener as TermsOfUseListener?)?.onSuccess(result.body)
                    else {
                        val errorView = detectiveManager.listener as TermsOfUseListener?
                        if (errorView != null) {
                            val string = context.getString(2131689777)
                            errorView.onFailure(string)
                        }
                    }
                }
                // This check is separate from the one above. Whenever oi3.a gives a non-null
                // result, onFailure gets the same resource string.
                if (oi3.a(result) != null) {
                    val errorView2 = detectiveManager.listener as TermsOfUseListener?
                    if (errorView2 != null) {
                        val string2 = context.getString(2131689777)
                        errorView2.onFailure(string2)
                    }
                }
                // c54.a is returned whether the listener saw success, failure or nothing.
                c54.a
            }
        }
    }
}
