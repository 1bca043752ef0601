/*
 * Labelled text field: a header TextView above an EditText with an underline and, for password
 * fields, a toggle that reveals or hides the text. The constructor inflates view_header_input into
 * the view itself and looks up its children, then styles them from XML attributes. The toggle's
 * selected state tracks whether the text is masked. It starts selected, and each tap swaps the
 * icon and the input type, then flips the selection.
 */
package no.midatix.ateacommunity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import no.midatix.ateacommunity.R;

public class InputWithHeader extends RelativeLayout {

    private EditText input;
    private ImageView hideShow;
    private View underline;
    private TextView header;
    private boolean isPassword = false;

    public InputWithHeader(Context context) {
        // Both shorter constructors pass -1 as defStyleAttr, which reaches the superclass and
        // obtainStyledAttributes.
        this(context, null, -1);
    }

    public InputWithHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InputWithHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first, because initializeAttributes writes to the children it finds.
        inflateLayout(context);
        initializeAttributes(context, attrs, defStyleAttr);
    }

    public void setInputText(String text) {
        input.setText(text);
        // Puts the cursor after the last character; for example, setting "abc" selects position 3.
        input.setSelection(input.getText().length());
    }

    public String getInputText() {
        return input.getText().toString();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    private void inflateLayout(final Context context) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_header_input, this, true);

        header = (TextView) findViewById(R.id.header);
        input = (EditText) findViewById(R.id.input);
        underline = findViewById(R.id.underline);
        hideShow = (ImageView) findViewById(R.id.hide_show);
        // Selected means masked, which matches the password input type set in
        // initializeAttributes.
        hideShow.setSelected(true);
        hideShow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the text is masked, switch to the visible-password type with the ic_show
                // icon; otherwise switch back to the masked type with ic_hide.
                if (hideShow.isSelected()) {
                    Picasso.with(getContext()).load(R.drawable.ic_show).into(hideShow);
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    );
                } else {
                    Picasso.with(getContext()).load(R.drawable.ic_hide).into(hideShow);
                    input.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                hideShow.setSelected(!hideShow.isSelected());
                // Keeps the cursor at the end of the text after the input type changes.
                input.setSelection(input.getText().length());
            }
        });
    }

    private void initializeAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // With no attributes nothing is styled, isPassword stays false and the toggle keeps its
        // visibility from the layout.
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable
                    .InputWithHeader, defStyleAttr, 0);

            // Input
            input.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.InputWithHeader_inputSize, 12));
            // Text, header and underline colours each fall back to white when their attribute is
            // absent.
            input.setTextColor(ta.getColor(R.styleable.InputWithHeader_inputColor,
                    ContextCompat.getColor(context, android.R.color.white)));

            // Header
            header.setText(ta.getText(R.styleable.InputWithHeader_headerText));
            // getDimension returns pixels, hence COMPLEX_UNIT_PX; the fallback 12 is also raw
            // pixels, not sp.
            header.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.InputWithHeader_headerSize, 12));
            header.setTextColor(ta.getColor(R.styleable.InputWithHeader_headerColor,
                    ContextCompat.getColor(context, android.R.color.white)));

            // Underline
            underline.setBackgroundColor(ta.getColor(R.styleable.InputWithHeader_underlineColor,
                    ContextCompat.getColor(context, android.R.color.white)));

            // Password
            isPassword = ta.getInt(R.styleable.InputWithHeader_isPassword, 0) != 0;
            // isPassword is true for any nonzero attribute value; otherwise the toggle is
            // INVISIBLE, so it still takes up space in the layout.
            hideShow.setVisibility(isPassword ? VISIBLE : INVISIBLE);
            // Non-password fields get the input type 147 as written.
            int inputType = isPassword ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : 147;
            input.setInputType(inputType);

            // Recycled only after every attribute has been read.
            ta.recycle();
        }
    }
}
