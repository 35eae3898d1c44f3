/*
 * Runs the thousand-level idiom challenge page, one question at a time. Each questionData result
 * goes through showQuestion, which rebuilds keyBeans and slots from the question's options and
 * subject and restarts both countdowns. Tapping a key puts its KeyBean into the first empty slot,
 * and tapping a filled slot gives it back. submit joins the slots into one string for the view
 * model. submitResult then either loads the next question or empties every blank. keyBeans, slots
 * and questionBean are shared by the adapters, the timers and the observers, and both timers are
 * cancelled when the view is destroyed.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerIdiomThousandBinding
import com.garrilix.answer.mvvm.ui.dialog.SetupDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import unnamed.SoundManager
import unnamed.clickNoRepeat

/**
 * 千元闯关答题页（AnswerQYActivity 按类名打开）：一题一关，成语挖去的字从字键里选填，提交后答对进入下一关，
 * 答错扣一点体力、重新填。闯关剩余时间与这一题的作答秒数倒计时；字键可不可点由 updateKeyEnable 按体力、
 * 作答时间与闯关是否结束定。设置弹窗里有活动规则与答题音乐开关。
 */
class AnswerQYFragment : BaseVmDbFragment<AnswerIdiomThousandViewModel, FragmentAnswerIdiomThousandBinding>() {

    /** 一个字键：字、是否已填进答案格、可不可点 */
    class KeyBean(val text: String) {
        /**
         * True while this key sits in a slot. onKeyClick sets it, and onSlotClick and a wrong
         * answer clear it. bindKey disables the key while it is true.
         */
        var used = false
        var keyEnable = true
    }

    /** 答案格：成语原有的字（fixed），或挖空处填入的字键 */
    private class Slot(val fixed: String?) {
        /**
         * Null while the blank is empty. It holds the same KeyBean instance that keyBeans holds,
         * so clearing it must also reset that key's used flag.
         */
        var key: KeyBean? = null
    }

    /**
     * Rebuilt from the question's options on each showQuestion. Positions match keyAdapter's rows,
     * so clicks index this list directly.
     */
    val keyBeans = ArrayList<KeyBean>()
    /**
     * Current question, replaced by showQuestion. Its live field is overwritten from each submit
     * result, so showLives reflects the new count.
     */
    var questionBean: QuestionIdiomBean? = null
        private set
    /**
     * One entry per character of the subject: a fixed character, or an empty blank where the
     * subject has BLANK.
     */
    private val slots = ArrayList<Slot>()
    /**
     * Remaining challenge time in whole seconds. At 0 or below, isChallengeOver is true, which is
     * also the case before the first question arrives.
     */
    private var challengeLeft = 0L
    private var challengeTimer: CountDownTimer? = null
    private var partTimer: CountDownTimer? = null

    /**
     * Both adapters read their lists through lambdas, so the count follows the lists after they
     * are cleared and refilled. Each change still needs a notify call.
     */
    private val slotAdapter = CharAdapter({ slots.size }, ::bindSlot, ::onSlotClick)
    private val keyAdapter = CharAdapter({ keyBeans.size }, ::bindKey, ::onKeyClick)

    override fun layoutId() = R.layout.fragment_answer_idiom_thousand

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setFragment(this)
        mDatabind.setViewModel(mViewModel)
        mDatabind.ivBack.setOnClickListener { activity?.finish() }
        mDatabind.textSubmit.clickNoRepeat { submit() }
        // Pull to refresh asks for a fresh question. The questionData observer ends the refresh
        // whether the request succeeds or fails.
        mDatabind.refreshLayout.setOnRefreshListener { mViewModel.loadQuestion() }
        mDatabind.root.findViewById<View>(R.id.tv_setup).clickNoRepeat { openSetup() }
        // The bar counts cleared levels out of LEVELS and is set from cgNum in showQuestion.
        mDatabind.textProgressTime.max = LEVELS
        mDatabind.rvAnswerLayout.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mDatabind.rvAnswerLayout.adapter = slotAdapter
        // Keys are laid out four per row.
        mDatabind.rvOptionLayout.layoutManager = GridLayoutManager(context, 4)
        mDatabind.rvOptionLayout.adapter = keyAdapter
    }

    override fun createObserver() {
        // Every result ends the pull refresh and hides the loading view. An error or empty data
        // leaves the previous slots and keys in place and shows the message in the subject line.
        mViewModel.questionData.observe(viewLifecycleOwner) { state ->
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.viewLoading.visibility = View.GONE
            if (state.status == Status.SUCCESS && state.data != null) {
                showQuestion(state.data)
            } else {
                mDatabind.textSubject.text = state.msg
                ToastHelper.showToast(state.msg)
            }
        }
        mViewModel.submitResult.observe(viewLifecycleOwner) { result ->
            mDatabind.textSubmit.isEnabled = true
            if (result == null) return@observe
            // The server's lives replace the local value, so showLives and the key refresh below
            // use the new count.
            questionBean?.live = result.user_live
            if (result.isRight) {
                ToastHelper.showToast("回答正确！" + (result.withdraw_rule_msg ?: ""))
                // The next question rebuilds slots and keys and restarts both timers.
                mViewModel.loadQuestion()
            } else {
                SoundManager.playAnswerError()
                ToastHelper.showToast("回答错误，体力剩余${result.user_live?.lives ?: 0}")
                // A wrong answer empties every blank and returns all keys, so the whole idiom must
                // be filled again.
                slots.forEach { it.key = null }
                keyBeans.forEach { it.used = false }
                showLives()
                slotAdapter.notifyDataSetChanged()
                refreshKeys()
            }
        }
    }

    override fun initData() {
        // 闯关首页的数据给设置弹窗的活动规则链接用
        mViewModel.loadHome()
        mViewModel.loadQuestion()
    }

    override fun onDestroyView() {
        // Both timers write to mDatabind in their callbacks, so they are stopped before the view
        // goes away.
        challengeTimer?.cancel()
        partTimer?.cancel()
        super.onDestroyView()
    }

    /** 闯关时间已到 */
    fun isChallengeOver(): Boolean = challengeLeft <= 0

    /**
     * Called only from the questionData observer. For a four-character subject whose second
     * character is BLANK, slots become fixed, empty, fixed, fixed, and the subject text shows the
     * raw string with its BLANK mark.
     */
    private fun showQuestion(bean: QuestionIdiomBean) {
        questionBean = bean
        val question = bean.questions
        keyBeans.clear()
        question?.options?.forEach { keyBeans.add(KeyBean(it)) }
        slots.clear()
        // A character equal to BLANK becomes an empty slot, and any other character becomes a
        // fixed slot. A null question leaves both lists empty, and submit then refuses to send.
        question?.subject?.forEach { slots.add(Slot(if (it == BLANK) null else it.toString())) }
        val info = bean.cgInfo
        mDatabind.textAnswerCount.text = "已闯${info?.cgNum ?: 0}/${LEVELS}关"
        mDatabind.textProgressTime.progress = info?.cgNum ?: 0
        mDatabind.textSubject.text = question?.subject
        showLives()
        // A missing cgInfo passes 0, which shows the challenge as ended and starts no timer.
        startChallengeTimer(info?.remainingTime ?: 0)
        startPartTimer(info)
        slotAdapter.notifyDataSetChanged()
        refreshKeys()
    }

    private fun showLives() {
        val bean = questionBean ?: return
        mDatabind.textCurrentTimes.text = "第${bean.questions?.question_num}关  体力 ${bean.live?.lives ?: 0}"
    }

    private fun refreshKeys() {
        // updateKeyEnable runs first, so the key states are settled before the adapter rebinds
        // every key.
        updateKeyEnable(this)
        keyAdapter.notifyDataSetChanged()
    }

    private fun startChallengeTimer(seconds: Int) {
        // Cancelling first means each new question restarts from the server's remainingTime
        // instead of stacking timers.
        challengeTimer?.cancel()
        challengeLeft = seconds.toLong()
        mDatabind.textCountTime.text = if (seconds > 0) "剩余时间 " + TimeUtils.formatCgTime(challengeLeft) else "闯关已结束"
        if (seconds <= 0) return
        // Ticks once per second. For example, 90 seconds runs for 90,000 ms, and a tick with
        // 45,300 ms left sets challengeLeft to 45 by truncation.
        challengeTimer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                challengeLeft = millisUntilFinished / 1000
                mDatabind.textCountTime.text = "剩余时间 " + TimeUtils.formatCgTime(challengeLeft)
            }

            override fun onFinish() {
                // Forced to 0 so isChallengeOver turns true before the keys are re-evaluated.
                challengeLeft = 0
                mDatabind.textCountTime.text = "闯关已结束"
                refreshKeys()
            }
        }.start()
    }

    /** 这一题的作答秒数：进度条按秒走完后，没有体力就不能再作答 */
    private fun startPartTimer(info: QuestionIdiomBean.CgInfo?) {
        partTimer?.cancel()
        // The bar's max is the full answer time and its progress is the time left, so the bar
        // shrinks as time runs out.
        mDatabind.answerPartProgress.max = info?.partSeconds ?: 0
        mDatabind.answerPartProgress.progress = info?.partTime ?: 0
        // With no info or no time left, no timer starts and the keys stay as last refreshed.
        if (info == null || info.partTime <= 0) return
        partTimer = object : CountDownTimer(info.partTime * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up and writes back into info, so CgInfo holds the live remaining seconds.
                // With 4,001 ms left this gives 5, and with 4,000 ms it gives 4.
                info.partTime = ((millisUntilFinished + 999) / 1000).toInt()
                mDatabind.answerPartProgress.progress = info.partTime
            }

            override fun onFinish() {
                // Zeroed before refreshKeys so the key refresh sees that answer time is up.
                info.partTime = 0
                mDatabind.answerPartProgress.progress = 0
                refreshKeys()
            }
        }.start()
    }

    private fun bindSlot(view: TextView, position: Int) {
        val slot = slots[position]
        // Shows the fixed character, otherwise the placed key's text, otherwise BLANK. Blanks stay
        // white whether or not they are filled.
        view.text = slot.fixed ?: slot.key?.text ?: BLANK.toString()
        view.setBackgroundColor(if (slot.fixed == null) Color.WHITE else Color.parseColor("#FFFFE0B2"))
        view.setTextColor(Color.parseColor("#FF5D4037"))
    }

    /** 点已填的空格：字退回字键 */
    private fun onSlotClick(position: Int) {
        // Tapping a fixed or empty slot does nothing.
        val key = slots[position].key ?: return
        key.used = false
        slots[position].key = null
        slotAdapter.notifyItemChanged(position)
        // All keys are redrawn because a slot does not record which key position it came from.
        keyAdapter.notifyDataSetChanged()
    }

    private fun bindKey(view: TextView, position: Int) {
        val key = keyBeans[position]
        view.text = key.text
        view.setBackgroundResource(R.drawable.answer_btn_bg)
        view.setTextColor(Color.WHITE)
        // A key is clickable only while it is enabled and not already placed.
        view.isEnabled = key.keyEnable && !key.used
    }

    /** 点字键：填进第一个空格 */
    private fun onKeyClick(position: Int) {
        val key = keyBeans[position]
        if (!key.keyEnable || key.used) return
        // Fills the leftmost empty blank. When no blank is left, the tap is ignored and the key
        // stays unused.
        val slot = slots.firstOrNull { it.fixed == null && it.key == null } ?: return
        slot.key = key
        key.used = true
        // All slots are redrawn because the index of the filled slot is not kept.
        slotAdapter.notifyDataSetChanged()
        keyAdapter.notifyItemChanged(position)
    }

    private fun submit() {
        // Requires at least one slot and every blank filled, which also guarantees that the key!!
        // below is non-null for every blank.
        if (slots.isEmpty() || slots.any { it.fixed == null && it.key == null }) {
            ToastHelper.showToast("请先选字填满成语")
            return
        }
        // Stays disabled until submitResult fires, so the same answer cannot be sent twice.
        mDatabind.textSubmit.isEnabled = false
        // Each blank is replaced by its key's text. For example, fixed 一, key 二, fixed 三 and key 四
        // join to 一二三四.
        mViewModel.submit(questionBean?.questions?.qid, slots.joinToString("") { it.fixed ?: it.key!!.text })
    }

    private fun openSetup() {
        val act = activity ?: return
        // The dialog receives this view model, which holds the home data loaded in initData.
        SetupDialog.show(act, mViewModel, object : SetupDialog.MusicListener {
            override fun onMusicStop() = SoundManager.pauseDatiMusic()

            override fun onMusicPlay() = SoundManager.playDatiMusic()
        })
    }

    /** 一格一字的列表（答案格、字键共用） */
    private class CharAdapter(
        private val count: () -> Int,
        private val bind: (TextView, Int) -> Unit,
        private val click: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Reads the lambda on every call, so the count always matches the backing list.
         */
        override fun getItemCount() = count()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each cell is a 52 dp square with a margin of one tenth of that size on every side.
            val size = ScreenUtils.dp2px(parent.context, 52f)
            val view = TextView(parent.context)
            view.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(size / 10, size / 10, size / 10, size / 10) }
            view.gravity = Gravity.CENTER
            view.textSize = 22f
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bind(holder.itemView as TextView, position)
            // Uses the holder's position at click time and skips the click while that position is
            // negative (no position).
            holder.itemView.setOnClickListener { holder.bindingAdapterPosition.takeIf { it >= 0 }?.let(click) }
        }
    }

    private companion object {
        /** 千元闯关的关数 */
        const val LEVELS = 1000
        /**
         * Marks a blank in the subject string and is the text shown in an empty slot.
         */
        const val BLANK = '□'
    }
}
