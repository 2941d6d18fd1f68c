/*
 * Screen for editing call and private-message pricing. It also shows the user's current and
 * previous video level, the level rules, an example and a table of level explanations. onCreate
 * wires three adapters and a presenter, then asks the presenter to load the configuration. The
 * presenter answers through the view callbacks, and showConfig fills every field and list from the
 * result. Price taps come back through onPriceClick, go to the presenter, and return as
 * onSelectResult or onModifyFailed. Toggling payment returns as showPriceConfigs or
 * onToggleFailed.
 */
package com.zebra.profile.order_manager;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import app.toast.CustomToast;

import com.zebra.common.ordermanager.OrderConfigAdapter;
import com.zebra.common.ordermanager.model.OrderConfig;
import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.profile.databinding.ActivityOrderManagerBinding;

import androidx.annotation.Nullable;

import java.util.List;

import resources.R;
import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/order_manager")
public class OrderManagerActivity extends AppCompatActivity implements OrderConfigAdapter.PriceSelectListener, OrderManagerContract.OrderManagerView {
    private ActivityOrderManagerBinding binding;
    private OrderConfigAdapter imPriceAdapter;
    private OrderConfigAdapter videoPriceAdapter;
    private LvExplainAdapter lvExplainAdapter;
    private OrderManagerPresenter presenter;
    /**
     * onModifyFailed unchecks whatever radio is held here and then clears it; onSelectResult
     * clears it on success.
     */
    private AppCompatRadioButton checkedRadio;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText("价格设置");

        //初始化im价格
        imPriceAdapter = new OrderConfigAdapter(false);
        binding.imPriceRv.setAdapter(imPriceAdapter);
        // IM prices scroll horizontally, while the call-price list below uses a vertical layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.imPriceRv.setLayoutManager(layoutManager);
        imPriceAdapter.setListener(this);

        //初始化视频价格
        videoPriceAdapter = new OrderConfigAdapter(true);
        binding.callPriceRv.setAdapter(videoPriceAdapter);
        binding.callPriceRv.setLayoutManager(new LinearLayoutManager(this));
        videoPriceAdapter.setListener(this);

        //初始化等级说明
        lvExplainAdapter = new LvExplainAdapter();
        binding.lvIntroRv.setAdapter(lvExplainAdapter);
        binding.lvIntroRv.setLayoutManager(new LinearLayoutManager(this));

        // The presenter takes this activity as its view and ties its request lifetime to this
        // activity's lifecycle.
        presenter = new OrderManagerPresenter(this);
        presenter.loadConfig();
    }

    @Override
    public void showPriceConfigs(OrderConfig config) {
        if (config == null) return;
        // When payment is closed, the IM list is set to null, which empties that list on screen.
        List<OrderConfig.PriceConfig> imPrices = config.isPaymentOpen() ? config.currentPriceConfigs : null;
        imPriceAdapter.setPriceConfigs(imPrices);
    }

    @Override
    public void onPriceClick(boolean video, final OrderConfig.PriceConfig price, int index) {
        if (price == null) return;
        // Only a video price of 0 needs confirmation first. Every other choice, including a free
        // IM price, goes straight to the presenter.
        if (video && (price.videoPrice == 0)) {
            ZbConfirmDialog dialog = new ZbConfirmDialog();
            dialog.setMessage("通话价格为 0金币/分钟，确认选择这个通话价格吗？")
                    .setTitleVisible(false)
                    .setMessageVisible(true)
                    .setMessageGravity(Gravity.CENTER)
                    .setConfirmButtonText("确认")
                    .setCancelButtonText("取消")
                    .setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // The request is sent only if the user confirms; cancelling changes
                            // nothing.
                            presenter.modifyPrice(video, price, index);
                        }
                    });
            dialog.show(getSupportFragmentManager(), "price_confirm");
        } else {
            presenter.modifyPrice(video, price, index);
        }
    }

    @Override
    public void onBusinessSuccess(OrderConfig config) {
        if (config == null) return;
        showConfig(config);
    }

    private void showConfig(OrderConfig config) {
        // Prefixes the number, so a level of 3 is shown as "Lv 3".
        binding.tvCurrLv.setText("Lv " + config.videoLevel);
        // Appending "" turns the value into text before it is handed to setText.
        binding.tvCurrTime.setText(config.videoTimes + "");
        binding.tvLvTimeTip.setText(config.videoExplain);

        binding.tvLastLv.setText("Lv " + config.lastVideoLevel);
        binding.tvLastTime.setText(config.lastVideoTimes + "");

        binding.tvLvRuleContent.setText(config.videoLevelRuleExplain);
        binding.tvExampleContent.setText(config.example);

        // The IM list here comes from imPriceList, whereas showPriceConfigs uses
        // currentPriceConfigs.
        imPriceAdapter.setPriceConfigs(config.imPriceList);
        videoPriceAdapter.setPriceConfigs(config.videoPriceList);

        // Fills the level table through the adapter's setData, which redraws every row.
        lvExplainAdapter.setData(config.videoLevelExplain);
    }

    @Override
    public void onBusinessFailed(String errorMsg) {

    }

    /**
     * Opening payment is sent at once. Closing it first asks for confirmation, and only the
     * confirm button sends the request.
     */
    private void confirmTogglePayment(final boolean open) {
        if (open) presenter.togglePayment(true);
        else {
            ZbConfirmDialog dialog = new ZbConfirmDialog();
            dialog.setCloseButtonVisible(false).setTitle("是否要关闭价格设置？")
                    .setTitleVisible(true)
                    .setMessage("关闭后您的通话及私信将不收取任何费用")
                    .setMessageVisible(true)
                    .setCancelButtonText("否")
                    .setCancelButtonVisible(true)
                    .setConfirmButtonText("是")
                    .setConfirmButtonVisible(true);
            dialog.setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    presenter.togglePayment(false);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show(getSupportFragmentManager(), "togglePayment");
        }
    }

    @Override
    public void onSelectResult(boolean video, int index) {
        // Success only moves the selection inside the matching adapter, chosen by the video flag.
        checkedRadio = null;
        if (video)
            videoPriceAdapter.selectItem(index);
        else
            imPriceAdapter.selectItem(index);
    }

    @Override
    public void onModifyFailed() {
        if (checkedRadio != null){
            checkedRadio.setChecked(false);
            checkedRadio = null;
        }
        CustomToast.createShortToastFromText(BaseApplication.getInstance(), "操作失败").show();
    }

    @Override
    public void onToggleFailed(OrderConfig config) {
        CustomToast.createShortToastFromText(BaseApplication.getInstance(), "操作失败").show();
        if (config != null)
            showPriceConfigs(config);
    }
}
