/*
 * Keeps an editable text field's font size fitted to its inner width as the user types. Each text
 * change compares the new length with the stored previous length and calls the sizing routine with
 * a grow or shrink flag. That routine measures a punctuation-normalized copy of the text with a
 * shared Paint, cut to about one line's share when it overflows. It then steps the size one pixel
 * at a time between the min and max bounds and applies the result in pixels. The bounds come from
 * init and can later be changed through the size setters.
 */
package me.goldze.mvvmhabit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import me.goldze.mvvmhabit.R;

import unnamed.LogUtils;

public class AutoAdaptSizeEditText extends AppCompatEditText {
    /**
     * Paint used only for measuring; its text size is moved step by step during fitting and is
     * separate from the view's own paint.
     */
    private Paint paint;

    /**
     * Lower and upper bounds in pixels for the one-pixel stepping; both stay 0 until init or the
     * setters assign them.
     */
    private float minTextSize = 0;
    private float maxTextSize = 0;
    /**
     * 上一个textlenhth
     */
    int lastTextLength = 0;
    /**
     * XML constructor; init reads the min bound from attributes and sets the max bound.
     */
    public AutoAdaptSizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }
    /**
     * Creates only the measuring paint; the bounds keep their field defaults unless the setters
     * are called.
     */
    public AutoAdaptSizeEditText(Context context) {
        super(context);
        paint = new Paint();
    }

    /**
     * Measures text on the shared paint, picks a new pixel size, and applies it to textView. With
     * isIncrease true the size can only go down; with false it can go up and then down.
     */
    private void autoAdaptTextSize(TextView textView, Boolean isIncrease) {
        if (null == textView) {
            return;
        }

        String text = textView.getText().toString();
        int textWidth = textView.getWidth();
        // Empty text or a view not yet laid out (width 0) leaves the size unchanged, so nothing is
        // measured before layout.
        if (text.isEmpty() || textWidth <= 0) {
            return;
        }
        // Width actually available for glyphs: view width minus horizontal padding.
        float maxInputWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        float currentTextSize = textView.getTextSize();


        Log.e("AutoScaleSizeEditText", "currentTextSize=" + String.valueOf(currentTextSize) + "maxTextSize" + maxTextSize + "textWidth" + textWidth + "maxInputWidth" + maxInputWidth);
        // Measuring starts from the size currently shown, so each call adjusts relative to the
        // last result.
        paint.setTextSize(currentTextSize);
        // 替换可能存在的标点符号或空格

        String str = text.replace(",", "哈")
                .replace("，", "哈")
                .replace(".", "哈")
                .replace("。", "哈")
                .replace("`", "哈")
                .replace("?", "哈")
                .replace("？", "哈")
                .replace("\'", "哈")
                .replace(":", "哈")
                .replace(";", "哈")
                .replace("!", "哈")
                .replace("(", "哈")
                .replace(")", "哈")
                .replace("[", "哈")
                .replace("]", "哈")
                .replace("{", "哈")
                .replace("}", "哈")
                .replace("|", "哈")
                .replace("*", "哈")
                .replace("/", "哈")
                .replace("-", "哈")
                .replace("+", "哈")
                .replace(" ", "哈")
                .replace(".", "哈")
                .replace("·", "哈");

        Log.e("tag", "currentTextSize" + currentTextSize + "maxTextSize" + maxTextSize + "minTextSize" + minTextSize);
        // str replaces punctuation and spaces with one CJK character, so narrow symbols are
        // measured as full-width and the width estimate errs on the wide side.
        if (isIncrease) {
            // 超出宽度时按行数截取第一行的内容，否则使用全部内容
            String mResultText;
            // Overflowing text is cut to one line's share using integer division. Example: length
            // 9 with 3 max lines gives index 3, so str.substring(0, 3); length 10 gives 10/3 = 3,
            // so substring(0, 4).
            if (paint.measureText(str) > maxInputWidth) {
                if (str.length()%getMaxLines() == 0) {
                    int textIndex = Math.round(str.length()/getMaxLines());
                    Log.e("tag", "不需要四舍五入下标="  + textIndex);
                    Log.e("tag", "不需要四舍五入前内容="  + str);
                    mResultText = str.substring(0, textIndex);
                    Log.e("tag", "不需要四舍五入后内容="  + mResultText);
                } else {
                    int textIndexs = Math.round(str.length()/getMaxLines());
                    Log.e("tag", "四舍五入下标="  + textIndexs);
                    Log.e("tag", "四舍五入前内容="  + str);
                    // The +1 keeps one extra character when the length does not divide evenly by
                    // the line count.
                    mResultText = str.substring(0, textIndexs+1);
                    Log.e("tag", "四舍五入后内容="  + mResultText);
                }
            } else {
                mResultText = str;
            }
            // 内容超出宽度时逐步缩小字号，最小到minTextSize
            while(currentTextSize > minTextSize && paint.measureText(mResultText) > maxInputWidth) {
                Log.e("tag", "paint.measureText(text)=" + paint.measureText(mResultText) +  "maxInputWidth:" + maxInputWidth + "currentTextSize" + currentTextSize);
                // Step down one pixel; a step that passes the minimum is clamped to it, and the
                // loop exits without updating the paint.
                currentTextSize = currentTextSize - 1.0f;
                if (currentTextSize < minTextSize) {
                    currentTextSize = minTextSize;
                    break;
                }
                paint.setTextSize(currentTextSize);
            }
        } else {
            // On deletion the size may grow back toward maxTextSize, then shrink again if the
            // measured segment overflows.
            if (paint.measureText(str) > maxInputWidth) {
                if (str.length()%getMaxLines() == 0) {
                    // 按行数截取第一行的内容
                    String mResultText ="";
                    int textIndex = Math.round(str.length()/getMaxLines());
                    Log.e("tag", "不需要四舍五入下标="  + textIndex);
                    Log.e("tag", "不需要四舍五入前内容="  + str);
                    mResultText = str.substring(0, textIndex);
                    Log.e("tag", "不需要四舍五入后内容="  + mResultText);
                    // 第一行内容未占满宽度时逐步放大字号，最大到maxTextSize
                    while ((currentTextSize < maxTextSize) && (maxInputWidth > paint.measureText(mResultText))) {
                        currentTextSize = currentTextSize + 1;
                        if (currentTextSize > maxTextSize) {
                            currentTextSize = maxTextSize;
                            break;
                        }
                        paint.setTextSize(currentTextSize);
                    }
                    // 第一行内容超出宽度时逐步缩小字号，最小到minTextSize
                    while(currentTextSize > minTextSize && paint.measureText(mResultText) > maxInputWidth) {
                        Log.e("tag", "paint.measureText(text)=" + paint.measureText(mResultText) +  "maxInputWidth:" + maxInputWidth + "currentTextSize" + currentTextSize);
                        currentTextSize = currentTextSize - 1.0f;
                        if (currentTextSize < minTextSize) {
                            currentTextSize = minTextSize;
                            break;
                        }
                        paint.setTextSize(currentTextSize);
                        Log.e("tag", "currentTextSize" + currentTextSize);
                    }
                } else {
                    // 按行数截取第一行的内容（多保留一个字符）并调整字号
                    String mResultText ="";
                    int textIndexs = Math.round(str.length()/getMaxLines());
                    Log.e("tag", "四舍五入下标="  + textIndexs);
                    Log.e("tag", "四舍五入前内容="  + str);
                    mResultText = str.substring(0, textIndexs+1);
                    Log.e("tag", "四舍五入后内容="  + mResultText);
                    // The uneven-split case reuses the same grow-then-shrink logic through
                    // fitTextSize.
                    currentTextSize = fitTextSize(mResultText, currentTextSize, maxInputWidth);
                }
            } else {
                // 内容未超出宽度时按全部内容调整字号
                currentTextSize = fitTextSize(str, currentTextSize, maxInputWidth);
            }

        }
        Log.e("tag", "当前字体Size=" + currentTextSize + "最小字体Size:" + minTextSize);
        Log.e("tag", "字体宽度=" + paint.measureText(str) + "控件宽度:" + maxInputWidth);
        Log.e("tag", str.length() + "字体宽度=" + paint.measureText(str)/getMaxLines() + "控件宽度:" + maxInputWidth + "\n");
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel values from getTextSize and
        // getDimension.
        textView.setTextSize(0, currentTextSize);
    }

    /**
     * Returns the pixel size at which content fits maxInputWidth. It grows by one pixel while
     * there is room, capped at maxTextSize, then shrinks while it overflows, floored at
     * minTextSize. It expects the paint to already hold size.
     */
    private float fitTextSize(String content, float size, float maxInputWidth) {
        // 未占满宽度时逐步放大字号，最大到maxTextSize
        while ((size < maxTextSize) && (maxInputWidth > paint.measureText(content))) {
            size = size + 1;
            if (size > maxTextSize) {
                size = maxTextSize;
                break;
            }
            paint.setTextSize(size);
        }
        // 超出宽度时逐步缩小字号，最小到minTextSize
        while (size > minTextSize && paint.measureText(content) > maxInputWidth) {
            // Shrink step; a value below the minimum is clamped and the loop stops.
            size = size - 1.0f;
            if (size < minTextSize) {
                size = minTextSize;
                break;
            }
            paint.setTextSize(size);
        }
        // The paint keeps the last size it was set to, which the caller relies on for its later
        // measurements.
        return size;
    }

    /**
     * Creates the measuring paint and reads the minSize attribute, defaulting to text_size_10. The
     * max bound is always reset to text_size_20.
     */
    public void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoAdaptTextSize);
            if (a != null) {
                minTextSize = a.getDimension(R.styleable.AutoAdaptTextSize_minSize, getResources().getDimension(R.dimen.text_size_10));
                a.recycle();
            }
        }
        // A minSize of 0 from XML would block all shrinking, so it falls back to text_size_10.
        if (0 == minTextSize) {
            minTextSize = getResources().getDimension(R.dimen.text_size_10);
        }
        maxTextSize = getResources().getDimension(R.dimen.text_size_20);
        Log.e("tag", "初始化maxTextSize" + maxTextSize + "minTextSize" + minTextSize);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Direction is judged by total length only, so replacing text with text of equal length
        // triggers no resize.
        if (getText().toString().length() > lastTextLength) {
            LogUtils.e("增加了");
            autoAdaptTextSize(this, true);
        } else if (getText().toString().length() < lastTextLength) {
            LogUtils.e("减少了");
            autoAdaptTextSize(this, false);
        } else {
            LogUtils.e("没变");
        }
        // Stored after the sizing call so the next change is compared against this length.
        lastTextLength = getText().toString().length();
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
    public void setMaxLength(int maxLength,int maxLines) {
        // Replaces any previously set input filters with a single length limit.
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setMaxLines(maxLines);
        this.invalidate();
    }
    /**
     * Only 15 to 20 map to dimension resources; any other value keeps the previous maxTextSize. In
     * both cases the text is set to the max size at once.
     */
    public void setMaxSize(int size) {
        if (size == 15) {
            maxTextSize = getResources().getDimension(R.dimen.text_size_15);
        } else if (size == 16) {
            maxTextSize = getResources().getDimension(R.dimen.text_size_16);
        } else if (size == 17) {
            maxTextSize = getResources().getDimension(R.dimen.text_size_17);
        } else if (size == 18) {
            maxTextSize = getResources().getDimension(R.dimen.text_size_18);
        } else if (size == 19) {
            maxTextSize = getResources().getDimension(R.dimen.text_size_19);
        } else if (size == 20) {
            maxTextSize = getResources().getDimension(R.dimen.text_size_20);
        }
        this.setTextSize(0, maxTextSize);
    }
    /**
     * Codes 0 to 4 select text_size_10 to text_size_14; other values leave minTextSize unchanged.
     * The current size is not refitted until the next text change.
     */
    public void setMinSize( int size){
         if (size == 0) {
        minTextSize = getResources().getDimension(R.dimen.text_size_10);
    } else if (size == 1) {
        minTextSize = getResources().getDimension(R.dimen.text_size_11);
    } else if (size == 2) {
        minTextSize = getResources().getDimension(R.dimen.text_size_12);
    } else if (size == 3) {
        minTextSize = getResources().getDimension(R.dimen.text_size_13);
    } else if (size == 4) {
        minTextSize = getResources().getDimension(R.dimen.text_size_14);
    }
    }
}
