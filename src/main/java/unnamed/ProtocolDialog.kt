/*
 * Builds a frameless, non-cancellable dialog from the policy layout and turns two stretches of the
 * agreement string into links. Every link or button tap is forwarded to the AgreementCallback set
 * through onAgreementDialogCallback.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.util.Locale
import me.goldze.mvvmhabit.R

/**
 * Consent dialog of the splash: the agreement text with its two links, disagree | agree.
 * It only calls back; the caller decides when it goes away (the splash finishes either way).
 * Shares the layout of PolicyDialog, without its close button: the user must answer.
 */
class ProtocolDialog : DialogFragment() {
    /**
     * Held only by this instance; with none set, every tap does nothing, since each use goes
     * through ?.
     */
    private var callback: AgreementCallback? = null

    interface AgreementCallback {
        fun onDisagree()

        /** The user agreement link. */
        fun Agreement()

        /** The privacy policy link. */
        fun Agreement1()

        fun onAgree()
    }

    fun onAgreementDialogCallback(callback: AgreementCallback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MyDialog)
        // Back presses and outside touches can't dismiss it, so only the two buttons lead
        // anywhere.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.policy_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.img_close).visibility = View.GONE
        val message = view.findViewById<TextView>(R.id.message)
        // Link offsets are picked by the device's default language. Each pair is a start and an
        // exclusive end: the first pair for the agreement link, the second for the privacy link.
        // Any other language gets the text without links.
        val str = getString(R.string.str_other_t24)
        // Same link places in str_other_t24 as PolicyDialog uses
        val ranges = when (Locale.getDefault().language) {
            "zh" -> intArrayOf(25, 31, 32, 38)
            "en" -> intArrayOf(115, 130, 134, 148)
            else -> null
        }
        // Offsets rise through the array, so checking the last end covers all four: an "en" string
        // shorter than 148 chars is shown plain instead of making setSpan throw.
        if (ranges != null && ranges[3] <= str.length) {
            val spannable = SpannableString(str)
            link(spannable, ranges[0], ranges[1]) { callback?.Agreement() }
            link(spannable, ranges[2], ranges[3]) { callback?.Agreement1() }
            // A fully transparent highlight, so a tapped link shows no pressed background.
            message.highlightColor = Color.parseColor("#00FFFFFF")
            message.text = spannable
            // Without LinkMovementMethod the ClickableSpans would get no touch events.
            message.movementMethod = LinkMovementMethod.getInstance()
        } else {
            message.text = str
        }
        view.findViewById<View>(R.id.yes).setOnClickListener { callback?.onAgree() }
        view.findViewById<View>(R.id.no).setOnClickListener { callback?.onDisagree() }
    }

    /**
     * Lays a ClickableSpan and a colour span over the same range. The clickable span's default
     * drawing underlines the link, which updateDrawState turns off, and the ForegroundColorSpan
     * sets its colour.
     */
    private fun link(text: SpannableString, start: Int, end: Int, click: () -> Unit) {
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                click()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(
            ForegroundColorSpan(Color.parseColor("#FD8700")),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
