/*
 * Three NumberPicker wheels in one horizontal row (day, hour and minute) edit one shared Calendar,
 * `selected`. Each setter stores its option and then calls refresh. refresh clamps the selection
 * between the lower bound and maxDate, rebuilds the day list, and sets all three wheels to match.
 * The lower bound is the later of minDate and, when mustBeOnFuture is set, the current time. When
 * the user turns a wheel, onWheelChanged rebuilds the selection from the three wheel positions and
 * runs refresh so the clamp applies. It then passes a formatted text and the date to each
 * registered listener. refresh itself never calls the listeners.
 */
package com.dorvatix.goferhandy.common.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Day, hour and minute wheels for picking a schedule time between a min and a max date. */
class SingleDateAndTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnDateChangedListener {
        fun onDateChanged(displayed: String, date: Date)
    }

    private val dayPicker = NumberPicker(context)
    private val hourPicker = NumberPicker(context)
    private val minutePicker = NumberPicker(context)
    private val listeners = ArrayList<OnDateChangedListener>()
    private val selected = Calendar.getInstance()
    private var minDate: Date? = null
    private var maxDate: Date? = null
    private var stepMinutes = 1
    private var isAmPm = false
    private var mustBeOnFuture = false
    private var days: List<Calendar> = emptyList()

    init {
        orientation = HORIZONTAL
        listOf(dayPicker, hourPicker, minutePicker).forEach {
            // The layout width is 0, so the weights share the row: the day wheel takes 2 parts and
            // each time wheel takes 1, which gives the day wheel half the row.
            addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, if (it === dayPicker) 2f else 1f))
            it.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
        }
        // `selected` starts as the current time, so this first pass fills the wheels around now.
        refresh()
    }

    fun setDefaultDate(date: Date) = selectDate(Calendar.getInstance().apply { time = date })

    fun selectDate(calendar: Calendar) {
        selected.time = calendar.time
        refresh()
    }

    fun setDisplayDays(displayDays: Boolean) {
        dayPicker.visibility = if (displayDays) VISIBLE else GONE
    }

    fun setIsAmPm(isAmPm: Boolean) {
        this.isAmPm = isAmPm
        refresh()
    }

    fun setMustBeOnFuture(mustBeOnFuture: Boolean) {
        this.mustBeOnFuture = mustBeOnFuture
        refresh()
    }

    fun mustBeOnFuture(): Boolean = mustBeOnFuture

    fun setMinDate(date: Date) {
        minDate = date
        refresh()
    }

    fun setMaxDate(date: Date) {
        maxDate = date
        refresh()
    }

    fun setStepMinutes(step: Int) {
        // Values outside 1..30 are clamped. For example, 45 becomes 30, which leaves only the
        // minute labels 00 and 30. Zero or a negative value becomes 1, so the division in refresh
        // never divides by zero.
        stepMinutes = step.coerceIn(1, 30)
        refresh()
    }

    fun addOnDateChangedListener(listener: OnDateChangedListener) {
        listeners.add(listener)
    }

    fun getDate(): Date = selected.time

    /**
     * Returns the later of minDate and now, or null when neither applies. For example, with
     * minDate set to yesterday and mustBeOnFuture on, it returns now.
     */
    private fun lowest(): Date? = listOfNotNull(minDate, if (mustBeOnFuture) Date() else null).maxOrNull()

    private fun refresh() {
        // The lower clamp runs before the upper one, so when the lower bound is past maxDate the
        // selection ends at maxDate.
        lowest()?.let { if (selected.time.before(it)) selected.time = it }
        maxDate?.let { if (selected.time.after(it)) selected.time = it }
        val first = Calendar.getInstance().apply { time = lowest() ?: selected.time; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }
        // With no maxDate, the range ends 30 days after the first midnight. Because the last day
        // is inclusive, this gives 31 day entries.
        val last = maxDate ?: Date(first.timeInMillis + 30L * DAY)
        // Each step clones the previous Calendar, so every entry is a separate object. takeWhile
        // keeps a day that falls exactly on `last`.
        days = generateSequence(first) { (it.clone() as Calendar).apply { add(Calendar.DATE, 1) } }.takeWhile { !it.time.after(last) }.toList()
        val dayFormat = SimpleDateFormat("EEE d MMM", Locale.getDefault())
        // The chosen index is the last day whose midnight is not after the selection, which is the
        // selection's own day. coerceAtLeast turns the -1 returned when no day qualifies into 0.
        setValues(dayPicker, days.map { dayFormat.format(it.time) }, days.indexOfLast { !it.time.after(selected.time) }.coerceAtLeast(0))
        // The wheel index always equals the hour of day. In AM/PM mode, hour 0 shows "12 AM", 12
        // shows "12 PM" and 13 shows "1 PM".
        setValues(hourPicker, (0..23).map { if (isAmPm) "${if (it % 12 == 0) 12 else it % 12} ${if (it < 12) "AM" else "PM"}" else "%02d".format(it) },
                selected.get(Calendar.HOUR_OF_DAY))
        // The minute index rounds down to the step. For example, with step 15 the labels are 00,
        // 15, 30 and 45, so minute 40 gives index 2, which shows "30".
        setValues(minutePicker, (0 until 60 step stepMinutes).map { "%02d".format(it) }, selected.get(Calendar.MINUTE) / stepMinutes)
    }

    private fun setValues(picker: NumberPicker, values: List<String>, index: Int) {
        // Clearing the labels first stops the old label array from being paired with the new min
        // and max while the range changes.
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = values.size - 1
        picker.displayedValues = values.toTypedArray()
        // The index is clamped so that an out-of-range position never reaches the wheel.
        picker.value = index.coerceIn(0, values.size - 1)
    }

    private fun onWheelChanged() {
        // If the day wheel's index has no entry in `days`, the method does nothing.
        val day = days.getOrNull(dayPicker.value) ?: return
        selected.time = day.time
        selected.set(Calendar.HOUR_OF_DAY, hourPicker.value)
        // The minute is the index times the step. For example, index 2 with step 15 gives minute
        // 30.
        selected.set(Calendar.MINUTE, minutePicker.value * stepMinutes)
        // This re-clamps the selection and re-syncs the wheels. For example, with mustBeOnFuture
        // on, an earlier hour today snaps to now.
        refresh()
        // The text is formatted after the clamp, so listeners get the corrected time.
        val displayed = SimpleDateFormat(if (isAmPm) "EEE d MMM hh:mm a" else "EEE d MMM HH:mm", Locale.getDefault()).format(selected.time)
        listeners.forEach { it.onDateChanged(displayed, selected.time) }
    }

    companion object {
        /**
         * One day in milliseconds: 86,400,000.
         */
        private const val DAY = 24L * 60 * 60 * 1000
    }
}
