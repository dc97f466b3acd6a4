/*
 * Loads up to nine products for one type id and shows them in a three-column grid for choosing a
 * skin. onCreate reads the type id and tab position from the arguments, and initLayout sends one
 * request for page 1 with a page size of 10. Constant.IS_SKIN selects which endpoint is called.
 * Both callbacks behave the same way: they close the loading dialog, drop responses whose code is
 * not 1 or whose body is null, copy at most nine items into products and build a fresh adapter.
 * getProd reads the chosen product from that adapter.
 */
package com.pritania.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.adapter.ChoiceSkinPictureAdapter;
import com.pritania.config.Constant;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.Product;
import com.pritania.entity.WelfareProductBean;
import com.pritania.http.MyHttpUtil;
import com.pritania.http.Result;
import com.sw.basiclib.http.ClassCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @desc: 皮肤选择碎片
 */
public class SkinChoiceFragment extends BaseFragment {

    private static final String ARG_TYPE_ID = "TypeId";
    private static final String ARG_POSITION = "position";

    @BindView(R.id.rv_choice_skin)
    RecyclerView mRvSkin;

    /**
     * Kept as a String and passed to the server unchanged as "id".
     */
    private String mTypeId;
    private int position;
    private ChoiceSkinPictureAdapter choiceSkinPictureAdapter;
    /**
     * Reused on every response: it is cleared and refilled, and then handed to the new adapter.
     */
    private List<Product> products = new ArrayList<>();

    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.fragment_skin;
    }

    public static SkinChoiceFragment newInstance(String typeId, int position) {
        SkinChoiceFragment fragment = new SkinChoiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE_ID, typeId);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No defaults are given: a missing type id becomes null and a missing position becomes 0.
        mTypeId = getArguments().getString(ARG_TYPE_ID);
        position = getArguments().getInt(ARG_POSITION);
    }

    @Override
    protected void initLayout() {
        mLoadingDialog = new LoadingDialog(getContext());
        // Issued once per initLayout; there is no paging or refresh.
        queryWelfareList();
    }

    private void queryWelfareList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mTypeId);
        // Always page 1. Ten items are requested, but at most nine are shown.
        map.put("page", String.valueOf(1));
        map.put("pageSize", "10");
        try {
            // The flag only picks the endpoint; the parameters and the handling of the response
            // are identical.
            if (Constant.IS_SKIN) {
                MyHttpUtil.getWithToken("app/getSkinNewIntegralActivities", map).execute(new ClassCallBack<Result<WelfareProductBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.cancel();
                        }
                        // On failure the user sees the exception message, and the grid keeps
                        // whatever it already showed.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(Result<WelfareProductBean> result, int i) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.cancel();
                        }
                        // A result code other than 1, or a null body, returns silently without
                        // touching the grid.
                        if (result == null || result.getResultCode() != 1) {
                            return;
                        }
                        if (result.getResultBody() == null) {
                            return;
                        }
                        products.clear();
                        // Caps the list at nine items to fill a 3×3 grid. For example, 10 returned
                        // items give nine, and 4 give four.
                        for (int j = 0; j < 9 && j < result.getResultBody().getList().size(); j++) {
                            products.add(result.getResultBody().getList().get(j));
                        }
                        choiceSkinPictureAdapter = new ChoiceSkinPictureAdapter(getContext(), products);
                        // The layout manager and adapter are set only here, so the grid stays
                        // empty until a successful response arrives.
                        mRvSkin.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        mRvSkin.setAdapter(choiceSkinPictureAdapter);
                    }
                });
            } else {
                MyHttpUtil.getWithToken("app/getNewIntegralActivities", map).execute(new ClassCallBack<Result<WelfareProductBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.cancel();
                        }
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(Result<WelfareProductBean> result, int i) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.cancel();
                        }
                        // Same checks as the skin endpoint above.
                        if (result == null || result.getResultCode() != 1) {
                            return;
                        }
                        if (result.getResultBody() == null) {
                            return;
                        }
                        products.clear();
                        for (int j = 0; j < 9 && j < result.getResultBody().getList().size(); j++) {
                            products.add(result.getResultBody().getList().get(j));
                        }
                        choiceSkinPictureAdapter = new ChoiceSkinPictureAdapter(getContext(), products);
                        mRvSkin.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        mRvSkin.setAdapter(choiceSkinPictureAdapter);
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Needs a successful response first, because choiceSkinPictureAdapter is created only in
     * onResponse.
     */
    public Product getProd() {
        return choiceSkinPictureAdapter.getProd();
    }


}
