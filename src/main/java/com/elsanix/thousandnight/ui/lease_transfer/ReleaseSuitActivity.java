/*
 * Screen for publishing a dance costume for rent or transfer. The user types a title, description
 * and price. Form, category and delivery are picked from a scroll-picker dialog that writes the
 * chosen label straight into its TextView. Up to nine photos are picked into a four-column grid.
 * Photo paths live in mSelectPatha, which is kept ending with an empty-string placeholder that
 * acts as the add cell: onResume appends it, and opening the picker removes it. On confirm, the
 * labels are turned into codes and the pictures are checked, then LeaseTransferP publishes. The
 * activity serves as the presenter's Face and reports type "0".
 */
package com.elsanix.thousandnight.ui.lease_transfer;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.expand.imagepick.PhotoPicker;
import com.elsanix.expand.imagepick.picker.Load;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.ImagesSquareAdapter;
import com.elsanix.thousandnight.beans.CostumemadeListBean;
import com.elsanix.thousandnight.pop.TakePop;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.dancecircle.AlbumViewerActivity;
import com.elsanix.thousandnight.ui.musicclip.library.ScrollPickerAdapter;
import com.elsanix.thousandnight.ui.musicclip.library.ScrollPickerView;
import com.elsanix.thousandnight.utils.FileSizeUtil;
import com.elsanix.thousandnight.utils.GlideImageLoader;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;
import com.elsanix.thousandnight.views.NumbersDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReleaseSuitActivity extends BaseUI implements LeaseTransferP.Face {


    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.rv_publish)
    RecyclerView rv_publish;
    @BindView(R.id.tv_Confirmrelease)
    TextView tv_Confirmrelease;
    @BindView(R.id.edit_title)
    ContainsEmojiEditText edit_title;
    @BindView(R.id.exit_miaoshu)
    ContainsEmojiEditText exit_miaoshu;
    @BindView(R.id.tv_xingshi)
    TextView tv_xingshi;
    @BindView(R.id.tv_leibie)
    TextView tv_leibie;
    @BindView(R.id.exit_price)
    EditText exit_price;
    @BindView(R.id.tv_Delivery)
    TextView tv_Delivery;
    private LeaseTransferP transferP;

    private TakePop takePop;

    private final static String TAG = " ReleaseSuitActivity ";
    /**
     * The same list instance is given to the adapter, so changes appear once notifyDataSetChanged
     * runs. The trailing "" is the add-button cell, not a photo.
     */
    private ArrayList<String> mSelectPatha = new ArrayList<>();
    /**
     * 发贴图片adapter
     */
    private ImagesSquareAdapter<String> imagesAdapter;
    //形式:出租...  类别;拉丁   配送::包邮
    private String[] xingshi = {"出租", "转让"};
    /**
     * These labels must match the strings compared in toSubmit. A label that matches none of them
     * falls through to the last code there; for example, any category other than Latin or Modern
     * becomes "2".
     */
    private String[] leibie = {"拉丁", "摩登", "其他"};
    private String[] peisong = {"包邮", "到付"};
    /**
     * Never reassigned, so the presenter always attaches pictures for this screen.
     */
    private String type = "0";

    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_release_suit;
    }

    @Override
    protected void setControlBasis() {
        setTitle("舞服出租·转让");
        // Photo popup anchored to tv_photo, with its video choice hidden.
        takePop = new TakePop(tv_photo, getActivity(), R.layout.pop_take);
        takePop.getTv_choosevideo().setVisibility(View.GONE);
        initAdapter();
    }

    @Override
    protected void prepareData() {
        // Created here because toSubmit calls into it.
        transferP = new LeaseTransferP(this, getActivity());

    }


    @OnClick(R.id.tv_Confirmrelease)
    void toSubmit() {

        // These TextViews hold the labels the picker dialog wrote. Empty text means the user has
        // not picked yet.
        String xingshi = tv_xingshi.getText().toString().trim();
        String leibie = tv_leibie.getText().toString().trim();
        String delivery = tv_Delivery.getText().toString().trim();
        if (TextUtils.isEmpty(xingshi) || TextUtils.isEmpty(leibie) || TextUtils.isEmpty(delivery)) {
            makeText("请完善信息 再发布");
        } else {
            // Codes sent to the server: rent is "0" and anything else "1"; Latin is "0", Modern
            // "1" and others "2"; free shipping is "0" and anything else "1".
            if (xingshi.equals("出租")) {
                xingshi = "0";
            } else {
                xingshi = "1";
            }
            if (leibie.equals("拉丁")) {
                leibie = "0";
            } else if (leibie.equals("摩登")) {
                leibie = "1";
            } else {
                leibie = "2";
            }
            if (delivery.equals("包邮")) {
                delivery = "0";
            } else {
                delivery = "1";
            }
            String title = edit_title.getText().toString().trim();
            String miaoshu = exit_miaoshu.getText().toString().trim();
            String price = exit_price.getText().toString().trim();
            // Subtracting one excludes the placeholder. With only the placeholder present, the
            // size is 1, 1 - 1 = 0, and 0 < 1, so the user is asked to choose pictures.
            if (mSelectPatha.size() - 1 < 1) {
                makeText("请选择图片");
                return;
            }
            //图片大小判定
            for (int i = 0; i < mSelectPatha.size() - 1; i++) {
                // Each real picture's size, fetched with unit argument 3, is compared with 5. The
                // first one above 5 aborts the submit, and the message numbers pictures from 1, so
                // index 0 is reported as picture 1.
                double size=FileSizeUtil.getFileOrFilesSize(mSelectPatha.get(i),3);
                if (size>5){
                    makeText("图"+(i+1)+"大小超过5MB，请换张图片试试");
                    return;
                }

            }
            // Argument order matters: leibie goes in the costumeSort slot and xingshi in the
            // rentMode slot. The full list, placeholder included, is passed because the presenter
            // skips the last entry.
            transferP.getReleaseLeaseTransferInfo(title, miaoshu, price, leibie, delivery, xingshi, mSelectPatha);
        }


    }


    @OnClick(R.id.tv_xingshi)
    void toXingShi() {
        get_Dialog(Arrays.asList(xingshi), "请选择形式", tv_xingshi);
    }

    @OnClick(R.id.tv_leibie)
    void toLeiBie() {
        get_Dialog(Arrays.asList(leibie), "请选择类别", tv_leibie);
    }

    @OnClick(R.id.tv_Delivery)
    void toDelivery() {
        get_Dialog(Arrays.asList(peisong), "请选择配送方式", tv_Delivery);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result for request code 201 carries the chosen paths under "select_result"
        // and replaces the list wholesale. That list has no placeholder; onResume, which runs
        // after this, appends it again.
        switch (requestCode) {
            case 201:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    mSelectPatha.clear();
                    mSelectPatha.addAll(result);
                    imagesAdapter.setList(mSelectPatha);
                    imagesAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        // The contains check stops a second placeholder from being added on repeated resumes. The
        // adapter is only notified once it exists.
        if (!mSelectPatha.contains("")) {
            mSelectPatha.add("");
            if (imagesAdapter != null) {
                imagesAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setResult(CostumemadeListBean costumemadeListBean) {

    }

    @Override
    public void submitSuccess() {
        makeText("提交成功");
    }

    @Override
    public void deleteSucces() {
    }


    @Override
    public String getType() {
        // Read by the presenter to decide whether picture files are attached.
        return type;
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Four columns, with the grid's own vertical scrolling turned off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_publish.setLayoutManager(gridLayoutManager);
        imagesAdapter = new ImagesSquareAdapter<>();
        imagesAdapter.setActivity(this);
        rv_publish.setAdapter(imagesAdapter);
        imagesAdapter.setImagePick(new ImagesSquareAdapter.ImagePick() {
            @Override
            public void pickImage(int postion) {
                // Only the last cell (the placeholder) opens the picker. For example, with two
                // photos the list size is 3, and tapping position 2 gives 2 + 1 == 3. Any other
                // cell opens the viewer at that position.
                if ((postion + 1) == imagesAdapter.getList().size()) {
                    // The placeholder is removed so the picker gets only real paths as
                    // preselected, capped at nine.
                    mSelectPatha.remove("");
                    // 图片选择：显示拍照，九宫格列数为3
                    PhotoPicker.init(new GlideImageLoader(), null);
                    Load load = PhotoPicker.load().showCamera(true).gridColumns(3);
                    // 多选，带上已选图片，最多选择9张
                    load.multi().selectedPaths(mSelectPatha).maxPickSize(9).start(ReleaseSuitActivity.this);


                } else {
                    // 查看大图
                    Intent intent = new Intent(ReleaseSuitActivity.this, AlbumViewerActivity.class);
                    // The viewer receives the adapter's list as it stands, together with the
                    // tapped position.
                    intent.putExtra("list", imagesAdapter.getList());
                    intent.putExtra("pos", postion);
                    startActivity(intent);
                }
            }
        });
        // Hands the shared list to the adapter; later edits to mSelectPatha show through it.
        imagesAdapter.setList(mSelectPatha);
    }


    /**
     * Opens a picker dialog sized to 30% of the display height and 60% of its width; for example,
     * a 1920x1080 display gives 576 by 648. Each scroll writes the current item's tag into
     * tv_unit, so the value last scrolled to stays without any confirm step. The negative button
     * only dismisses.
     */
    private void get_Dialog(List<String> list, String title, TextView tv_unit) {
        NumbersDialog dialog = new NumbersDialog(getActivity());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        //设置dialog宽高
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (int) (display.getHeight() * 0.3);
        lp.width = (int) (display.getWidth() * 0.6);
        window.setAttributes(lp);
        ((TextView) dialog.getTvType()).setVisibility(View.GONE);
        //设置标题
        TextView tvNotity = (TextView) dialog.getTvContent();
        tvNotity.setText(title);
        ScrollPickerView mScrollPickerView = (ScrollPickerView) dialog.getRv();
        mScrollPickerView.setLayoutManager(new LinearLayoutManager(ReleaseSuitActivity.this));
        ScrollPickerAdapter.ScrollPickerAdapterBuilder<String> builder = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(ReleaseSuitActivity.this);
        builder.setDataList(list);
        //设置选中Item偏移量
        builder.selectedItemOffset(0);
        builder.visibleItemNumber(5);
        builder.setDivideLineColor("#E5E5E5");
        //不使用自定义条目布局
        builder.setItemViewProvider(null);
        builder.setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
            @Override
            public void onScrolled(View currentItemView) {
                String tag_value = (String) currentItemView.getTag();
                // Items without a tag leave the text unchanged.
                if (tag_value != null) {//无标签时不更新
                    tv_unit.setText(tag_value);

                }
            }
        });
        ScrollPickerAdapter mScrollPickerAdapter = builder.build();
        mScrollPickerView.setAdapter(mScrollPickerAdapter);
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
