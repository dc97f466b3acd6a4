/*
 * Collects a feedback ticket: the user taps one of six problem-type buttons, picks a contact kind
 * in a spinner, and writes a description of at most 300 characters with a live counter. The user
 * also enters a contact number. Tapping a type button stores its code in type and, through
 * replaceType, grays the previously highlighted button and highlights the new one. The send button
 * checks the fields in a fixed order and, for a logged-in user, submits them through
 * CustomerModel; success opens CustomerRecordActivity and closes this screen. The title's
 * right-hand text opens CustomerMessageActivity.
 */
package com.pritania.core.customer;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.listener.OnFastClickListener;
import com.pritania.plugs.NormalCallBack;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.Util;
import com.sw.basiclib.cache.user.SpUser;

import java.util.Arrays;
import java.util.List;

/**
 * 在线客服
 */
public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.tv_customer_type_1)
    TextView tvCustomerType1;
    @BindView(R.id.tv_customer_type_2)
    TextView tvCustomerType2;
    @BindView(R.id.tv_customer_type_3)
    TextView tvCustomerType3;
    @BindView(R.id.tv_customer_type_4)
    TextView tvCustomerType4;
    @BindView(R.id.tv_customer_type_5)
    TextView tvCustomerType5;
    @BindView(R.id.tv_customer_type_6)
    TextView tvCustomerType6;
    @BindView(R.id.tv_customer_content)
    TextView tvCustomerContent;
    @BindView(R.id.et_customer_content)
    EditText etCustomerContent;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;
    @BindView(R.id.tv_customer_contact)
    TextView tvCustomerContact;
    @BindView(R.id.spinner_customer)
    Spinner spinnerCustomer;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Selected problem type, 1 to 6, set by the type buttons. A value of 0 means none is chosen
     * yet, and the send check rejects it.
     */
    private int type = 0;
    /**
     * Type whose button is currently highlighted, so replaceType knows which one to gray. It is 0
     * before the first selection.
     */
    private int lastType = 0;
    /**
     * Contact kind sent with the ticket, set to 2 plus the spinner position: the first list entry
     * gives 2 and the second gives 3. It stays 0 until the spinner reports a selection, and the
     * send check rejects 0.
     */
    private int contactType = 0;
    /**
     * Added to the description length for the counter text. No code shown here changes it from 0.
     */
    private int num = 0;
    /**
     * Character limit enforced by the watcher. The counter and toast texts spell out 300
     * separately, so they must change along with it.
     */
    private int mMaxNum = 300;
    /**
     * Spinner entries; their order fixes the contactType codes through the selected position.
     */
    private List<String> contactTypeList = Arrays.asList("QQ", "微信");

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initLayout() {
        // Each spinner entry is shown with the item_customer_simple_list row layout.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.item_customer_simple_list, contactTypeList);
        spinnerCustomer.setAdapter(arrayAdapter);
        // Html.fromHtml appends a red asterisk to each of these labels to mark the field as
        // required.
        tvCustomerType.setText(Html.fromHtml("问题类型" + "<font color = \"#E20707\">" + "*" + "</font>"));
        tvCustomerContent.setText(Html.fromHtml("问题描述" + "<font color = \"#E20707\">" + "*" + "</font>"));
        tvCustomerContact.setText(Html.fromHtml("联系方式" + "<font color = \"#E20707\">" + "*" + "</font>"));
        initListener();
        toolbar.setNavigationOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View view) {
                // Hides the soft keyboard for this view before the activity finishes.
                Util.hintKeyBoards(view);
                finish();
            }
        });
        tvTitleName.setText("在线客服");
        tvTitleRight.setText("历史记录");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setOnClickListener(new OnFastClickListener(this) {
            @Override
            public void onViewClick(View v) {
                toLinkPageNormal(CustomerMessageActivity.class);
            }
        });
    }

    private void initListener() {
        etCustomerContent.addTextChangedListener(new TextWatcher() {

            // Written in onTextChanged and read in afterTextChanged, so it holds the text after
            // the latest edit.
            private CharSequence currentText;
            private int selectionStart = 0;
            private int selectionEnd = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter on every change; for example, 12 characters give "12/300"
                // while num is 0.
                int editNum = num + s.length();
                tvCustomerNum.setText(editNum + "/300");
                selectionStart = etCustomerContent.getSelectionStart();
                selectionEnd = etCustomerContent.getSelectionEnd();
                // Over the limit, the character just before the cursor is removed and the text is
                // written back. setText runs this watcher again, so the check repeats on the new
                // text, and the limit toast is shown.
                if (currentText.length() > mMaxNum) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int temp = selectionEnd;
                    etCustomerContent.setText(s);
                    etCustomerContent.setSelection(temp);
                    ToastUtil.show("最多输入300个字");
                }
            }
        });

        spinnerCustomer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The click sound plays for every selection the spinner reports, not only for
                // taps.
                MediaPlayerUtil.playMusic(CustomerServiceActivity.this, R.raw.click);
                contactType = 2 + position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick({R.id.tv_customer_type_1,R.id.tv_customer_type_2,R.id.tv_customer_type_3,
            R.id.tv_customer_type_4,R.id.tv_customer_type_5,R.id.tv_customer_type_6,
            R.id.tv_customer_send})
    public void onclick(View view){
        // Taps that FastClickUtil reports as too fast for this view id are dropped.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_customer_type_1:
                // Each type button stores its code and refreshes the highlight. Tapping the
                // already highlighted button again keeps it highlighted.
                type = 1;
                replaceType(1);
                break;
            case R.id.tv_customer_type_2:
                type = 2;
                replaceType(2);
                break;
            case R.id.tv_customer_type_3:
                type = 3;
                replaceType(3);
                break;
            case R.id.tv_customer_type_4:
                type = 4;
                replaceType(4);
                break;
            case R.id.tv_customer_type_5:
                type = 5;
                replaceType(5);
                break;
            case R.id.tv_customer_type_6:
                type = 6;
                replaceType(6);
                break;
            case R.id.tv_customer_send:
                // Neither value is trimmed, so text made only of spaces passes the emptiness
                // checks below.
                String content = etCustomerContent.getText().toString();
                String phone = etPhone.getText().toString();
                // Checks run in this order and stop at the first failure with a toast: type,
                // contact kind, number length when contactType is 1, description, and finally
                // contact text.
                if (type == 0){
                    ToastUtil.show("请选择反馈问题类型");
                    return;
                }
                if (contactType == 0){
                    ToastUtil.show("请选择联系方式");
                    return;
                }
                if (contactType == 1 && (phone.length() < 7 || phone.length() > 13)){
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(content)){
                    ToastUtil.show("请输入反馈内容");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    ToastUtil.show("请输入联系方式");
                    return;
                }
                // Submits only when SpUser.checkLogin returns true; otherwise this branch does
                // nothing more.
                if (SpUser.checkLogin()) {
                    submitFeedbackContent(content, phone);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @Description: 提交
     */
    private void submitFeedbackContent(String content, String phone) {
        // Sends the selected type, contact kind, contact text and description in one request.
        CustomerModel.getInstance().getCustomerService(this, type, contactType, phone, content, new NormalCallBack() {
            @Override
            public void onCall() {
                // On success the record screen is opened and this form is finished, so going back
                // does not return to the filled form.
                toLinkPageNormal(CustomerRecordActivity.class);
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                // On failure the callback's error message is shown and the form keeps its input.
                ToastUtil.show(errorMsg);
            }
        });
    }

    /**
     * Grays the previous button only when the type has changed, then stores the new type and
     * highlights its button. Going from 2 to 5 grays button 2 and lights button 5. On the first
     * tap lastType is 0, so there is nothing to gray.
     */
    private void replaceType(int type) {
        if (lastType != type){
            replaceLastType(lastType);
        }
        lastType = type;
        switch (type) {
            case 1:
                tvCustomerType1.setBackgroundResource(R.drawable.shape_customer_type_light);
                tvCustomerType1.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 2:
                tvCustomerType2.setBackgroundResource(R.drawable.shape_customer_type_light);
                tvCustomerType2.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 3:
                tvCustomerType3.setBackgroundResource(R.drawable.shape_customer_type_light);
                tvCustomerType3.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 4:
                tvCustomerType4.setBackgroundResource(R.drawable.shape_customer_type_light);
                tvCustomerType4.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 5:
                tvCustomerType5.setBackgroundResource(R.drawable.shape_customer_type_light);
                tvCustomerType5.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 6:
                tvCustomerType6.setBackgroundResource(R.drawable.shape_customer_type_light);
                tvCustomerType6.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            default:
                break;
        }
    }

    private void replaceLastType( int type) {
        // Puts a button back on the gray background; the text stays white, as in the highlighted
        // state. Codes outside 1 to 6, such as 0, change nothing.
        switch (type) {
            case 1:
                tvCustomerType1.setBackgroundResource(R.drawable.shape_customer_type_gray);
                tvCustomerType1.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 2:
                tvCustomerType2.setBackgroundResource(R.drawable.shape_customer_type_gray);
                tvCustomerType2.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 3:
                tvCustomerType3.setBackgroundResource(R.drawable.shape_customer_type_gray);
                tvCustomerType3.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 4:
                tvCustomerType4.setBackgroundResource(R.drawable.shape_customer_type_gray);
                tvCustomerType4.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 5:
                tvCustomerType5.setBackgroundResource(R.drawable.shape_customer_type_gray);
                tvCustomerType5.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 6:
                tvCustomerType6.setBackgroundResource(R.drawable.shape_customer_type_gray);
                tvCustomerType6.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
