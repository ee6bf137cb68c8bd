/*
 * Runs a countdown training screen. The start button posts a delayed MSG_TIME message, and
 * MsgHandler lowers endSecond once a second and reposts until it reaches zero. Pause, reset and
 * the duration toggle cancel or restart that chain, and the start and pause images swap visibility
 * so only one is shown. Views are looked up and wired in onFragmentFirstVisible, which relies on
 * rootView set by onCreateView. Two count fields are set through a bottom dialog that keeps the
 * first count no greater than the second, and three areas push router paths.
 */
package com.zm.sport_zy.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ys.peaswalk.R
import com.zm.common.BaseFragment

class ZyRunFragment : BaseFragment() {
    private var minuteTv: AppCompatTextView? = null
    private var startImg: AppCompatImageView? = null
    private var pauseImg: AppCompatImageView? = null
    private var resetImg: AppCompatImageView? = null
    private var statusDescTv: AppCompatTextView? = null
    private var timeDescTv: AppCompatTextView? = null
    private var countOneTv: AppCompatTextView? = null
    private var countTwoTv: AppCompatTextView? = null
    private var startSportTv: AppCompatTextView? = null
    private var countOneLayout:RelativeLayout?=null
    private var countTwoLayout:RelativeLayout?=null
    private var sportLeftLayout:LinearLayout?=null
    private var sportRightLayout:LinearLayout?=null




    /**
     * Seconds left in the current countdown. Pausing keeps it, so the next start resumes from it,
     * and switchTime restores it at zero or on reset.
     */
    private var endSecond = SHORT
    /**
     * True selects the SHORT duration and false selects LONG. Tapping the number flips it.
     */
    private var timeShortOrLong = true
    private var rootView: View? = null
    /**
     * Built without an explicit Looper, so ticks run on the thread that created the fragment.
     */
    private var handler = Handler(MsgHandler())
    private inner class MsgHandler: Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                MSG_TIME -> {
                    // One tick: endSecond 30 becomes 29 and the label shows "29". At zero the
                    // chain stops, the start image returns and the full duration is reloaded.
                    endSecond--
                    minuteTv?.text= formatTime(endSecond)
                    if (endSecond <= 0L){
                        statusDescTv?.text = "开始训练"
                        handler.removeMessages(MSG_TIME)

                        startImg?.visibility = View.VISIBLE
                        pauseImg?.visibility = View.GONE
                        switchTime()
                    }else{
                        // Reposting here keeps a single pending tick, which the number listener's
                        // hasMessages check uses to tell whether the timer is running.
                        handler.sendEmptyMessageDelayed(MSG_TIME, 1000)
                    }
                }
            }
            return false
        }
    }

    /**
     * Sets both the displayed number and endSecond to the selected duration and discards any
     * progress. It leaves pending messages alone, so callers cancel them when needed.
     */
    private fun switchTime(){
        if (timeShortOrLong){//短时间
            minuteTv?.text = "30"
            timeDescTv?.text = "点击数字切换为60s"
            endSecond = SHORT
        }else{
            minuteTv?.text = "60"
            timeDescTv?.text = "点击数字切换为30s"
            endSecond = LONG
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.hw_run_fragment,container,false)
        return rootView
    }

    /**
     * Runs after onCreateView has stored rootView. A null rootView leaves every view field null
     * and no listener attached.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        minuteTv = rootView?.findViewById(R.id.tv_min)
        startImg = rootView?.findViewById(R.id.iv_start)
        pauseImg = rootView?.findViewById(R.id.iv_pause)
        statusDescTv = rootView?.findViewById(R.id.tv_desc_xl)
        timeDescTv = rootView?.findViewById(R.id.tv_time_desc)
        resetImg = rootView?.findViewById(R.id.tv_reset)

        countOneTv = rootView?.findViewById(R.id.tv_count_time_one)
        countTwoTv = rootView?.findViewById(R.id.tv_count_time_two)


        countOneLayout = rootView?.findViewById(R.id.rl_count_one)
        countTwoLayout = rootView?.findViewById(R.id.rl_count_two)

        startSportTv = rootView?.findViewById(R.id.tv_start_sport)


        sportLeftLayout = rootView?.findViewById(R.id.ll_sport_left)
        sportRightLayout = rootView?.findViewById(R.id.ll_sport_right)

        startImg?.setOnClickListener {
            startImg?.visibility = View.INVISIBLE
            pauseImg?.visibility = View.VISIBLE

            statusDescTv?.text = "暂停训练"
            // The delay makes the first tick land one second after the tap.
            handler.sendEmptyMessageDelayed(MSG_TIME, 1000)
        }
        pauseImg?.setOnClickListener{
            statusDescTv?.text = "开始训练"
            startImg?.visibility = View.VISIBLE
            pauseImg?.visibility = View.GONE
            // Only cancels the pending tick. endSecond keeps its value, so the next start
            // continues from there.
            handler.removeMessages(MSG_TIME)

        }

        minuteTv?.setOnClickListener {
            timeShortOrLong = !timeShortOrLong
            switchTime()
            // A pending tick means the timer is running. It restarts from the new full duration
            // with a fresh one-second delay, so the old tick's timing does not carry over.
            if (handler.hasMessages(MSG_TIME)){
                statusDescTv?.text = "暂停训练"
                handler.removeMessages(MSG_TIME)
                handler.sendEmptyMessageDelayed(MSG_TIME, 1000)
            }

        }

        resetImg?.setOnClickListener {
            statusDescTv?.text = "开始训练"
            handler.removeMessages(MSG_TIME)
            switchTime()
            startImg?.visibility = View.VISIBLE
            pauseImg?.visibility = View.GONE


        }
        countOneLayout?.setOnClickListener {
            // Type 1 limits the dialog's choices according to the second count.
            showPickerDialog(1){
                countOneTv?.text = it

            }
        }
        countTwoLayout?.setOnClickListener {
            showPickerDialog(0){
                val one = countOneTv?.text?:0
                // Keeps the first count from exceeding the second. With the first at 4 and a pick
                // of 2, both become 2.
                if (one.toString().toInt()> (it.toInt())){
                    countOneTv?.text = it
                }
                countTwoTv?.text = it
            }
        }
        startSportTv?.setOnClickListener {
            router.push("/hw_run/zy_zfyl_special")
        }

        sportLeftLayout?.setOnClickListener {
            router.push("/hw_run/zy_zfyl_sport_fx")
        }

        sportRightLayout?.setOnClickListener {
            router.push("/hw_run/zy_zfyl_sport_zb")

        }
    }
    /**
     * Takes the count modulo one hour and splits it into zero-padded minutes and seconds, but only
     * the seconds string is returned. For example, 45 gives "45" and 5 gives "05".
     */
    fun formatTime(second: Long): String {

        val remainSecond = second % 3600
        val min: Long = remainSecond / 60
        val sec: Long = remainSecond % 60
        var minStr = min.toString()
        if (min < 10) {
            minStr = "0$min"
        }
        var secStr = sec.toString()
        if (sec < 10) {
            secStr = "0$sec"
        }
        return secStr
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the tick chain so no message updates views after the view hierarchy is destroyed.
        handler.removeMessages(MSG_TIME)
    }
    /**
     * Shows a full-width dialog anchored to the bottom. Each of its five tv_end options passes its
     * text to onPick and dismisses the dialog, while tapping outside or pressing back closes it
     * without calling onPick.
     */
    private fun showPickerDialog(type:Int=0,onPick:(String)->Unit){
        val dialog = Dialog(requireActivity(), com.zm.sport_zy.R.style.DialogCommon)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        val view = View.inflate(context, R.layout.zfwl_dialog_end, null)
        dialog.setContentView(view)
        val win = dialog.window
        val p = win?.attributes
        p?.width = WindowManager.LayoutParams.MATCH_PARENT
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        p?.gravity = Gravity.BOTTOM
        dialog.window?.setAttributes(p)
        if (type == 1) {
            // Hide the choices above the second count
            val two = countTwoTv?.text?:0
            // Parses the second count's text. For a maximum of 2, options tv_end3 to tv_end5 are
            // hidden and tv_end1 and tv_end2 remain, while any value outside 1 to 4 hides nothing.
            val maxCount = two.toString().toInt()
            when(maxCount){
                1->{
                    view.findViewById<TextView>(R.id.tv_end5).visibility = View.GONE

                view.findViewById<TextView>(R.id.tv_end4).visibility = View.GONE

                view.findViewById<TextView>(R.id.tv_end3).visibility = View.GONE

                view.findViewById<TextView>(R.id.tv_end2).visibility = View.GONE}
                2->{
                    view.findViewById<TextView>(R.id.tv_end5).visibility = View.GONE

                    view.findViewById<TextView>(R.id.tv_end4).visibility = View.GONE

                    view.findViewById<TextView>(R.id.tv_end3).visibility = View.GONE

                }
                3->{
                    view.findViewById<TextView>(R.id.tv_end5).visibility = View.GONE

                    view.findViewById<TextView>(R.id.tv_end4).visibility = View.GONE

                }
                4->{
                    view.findViewById<TextView>(R.id.tv_end5).visibility = View.GONE

                }
            }

        }
        val end1 = view.findViewById<TextView>(R.id.tv_end1)
        end1.setOnClickListener {
            onPick(end1.text.toString())
            dialog.dismiss()
        }
        val end2 = view.findViewById<TextView>(R.id.tv_end2)
        end2.setOnClickListener {
            onPick(end2.text.toString())
            dialog.dismiss()
        }
        val end3 = view.findViewById<TextView>(R.id.tv_end3)
        end3.setOnClickListener {
            onPick(end3.text.toString())
            dialog.dismiss()
        }
        val end4 = view.findViewById<TextView>(R.id.tv_end4)
        end4.setOnClickListener {
            onPick(end4.text.toString())
            dialog.dismiss()
        }
        val end5 = view.findViewById<TextView>(R.id.tv_end5)
        end5.setOnClickListener {
            onPick(end5.text.toString())
            dialog.dismiss()
        }
       dialog.show()
    }
    companion object{

        const val TAG = "ZyRunFragment"
        private const val MSG_TIME = 3
        const val SHORT =30L
        const val LONG =60L
    }
}
