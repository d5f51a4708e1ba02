/*
 * Shows the signed-in user's profile as read from Application's UserInfo: username, bound phone,
 * Weixin nickname and real-name verification status, plus user-type details once the account is
 * verified. The screen's buttons lead to binding a phone, re-authorizing Weixin, starting
 * verification or opening account settings. setupView runs on every onResume, so the display is
 * refreshed from UserInfo whenever the screen returns to the foreground, for example after the
 * bind-phone or verification screens. Navigation goes through the generated MeFragmentDirections
 * actions.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.type.UserType;
import com.tortavel.cheersharesign.api.type.UserVerifyStatus;
import com.tortavel.cheersharesign.databinding.FragmentMeBinding;
import com.tortavel.cheersharesign.local_storage.UserInfo;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.wxapi.Weixin;

public class MeFragment extends Fragment {
    /**
     * Valid only between onCreateView and onDestroyView; setupView depends on onResume falling
     * inside that window.
     */
    FragmentMeBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentMeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, not once in onViewCreated, so values changed on other screens
        // appear when the user comes back. The click listeners are simply set again each time.
        setupView();
    }


    void setupView() {
        NavigationActivity.SetToolbarTitle(MeFragment.this, StringUtils.GetString(R.string.fragment_me_title));


        UserInfo userInfo = Application.getInstance().getUserInfo();

        binding.tvUsername.setText(userInfo.getUsername());


        String phone = userInfo.getPhone();


        // 手机
        if ((phone == null) || ("".equals(phone))) {
            binding.tvPhone.setVisibility(View.INVISIBLE);
            binding.bBindPhone.setVisibility(View.VISIBLE);
        }
        else {
            binding.tvPhone.setText(phone);
            binding.tvPhone.setVisibility(View.VISIBLE);
            binding.bBindPhone.setVisibility(View.INVISIBLE);
        }


        // 微信
        String wx_nickname = userInfo.getWxNickname();

        // Same rule as the phone: without a nickname the Weixin text is hidden and the update
        // button is offered.
        if ((wx_nickname == null) || ("".equals(wx_nickname))) {
            binding.tvWeixin.setVisibility(View.INVISIBLE);
            binding.bUpdateWeixin.setVisibility(View.VISIBLE);
        }
        else {
            binding.tvWeixin.setText(wx_nickname);
            binding.tvWeixin.setVisibility(View.VISIBLE);
            binding.bUpdateWeixin.setVisibility(View.INVISIBLE);
        }


        // 实名认证状态
        String status = userInfo.getVerifyStatus();
        // The constant sits on the left, so a null status fails every test and falls through to
        // the unverified branch.
        if (UserVerifyStatus.VERIFYING.rawValue().equals(status)) {
            binding.tvVerifyStatus.setText(R.string.verify_status_verifying);

            binding.bGoVerify.setVisibility(View.INVISIBLE);
            binding.bVerifyInfo.setVisibility(View.GONE);   // 实名认证中不需要这个按钮
        }
        else if (UserVerifyStatus.FAILED.rawValue().equals(status)) {
            // FAILED changes only the status text; the go-verify and verify-info buttons are left
            // as they are.
            binding.tvVerifyStatus.setText(R.string.verify_status_failed);
        }
        else if (UserVerifyStatus.VERIFIED.rawValue().equals(status)) {
            binding.tvVerifyStatus.setText(R.string.verify_status_verified);

            binding.bGoVerify.setVisibility(View.INVISIBLE);
            binding.bVerifyInfo.setVisibility(View.GONE);
        }
        else {
            // UNVERIFIED
            binding.tvVerifyStatus.setText(R.string.verify_status_unverified);
        }


        // 用户类型
        if (UserVerifyStatus.VERIFIED.rawValue().equals(status)) {
            String type = userInfo.getType();
            // An unrecognised type matches neither branch and leaves both the individual and the
            // corporate group as they are.
            if (UserType.INDIVIDUAL.rawValue().equals(type)) {
                binding.gCorporateUserInfo.setVisibility(View.GONE);

                binding.tvUserType.setText(StringUtils.GetString(R.string.user_type_individual));
                binding.tvName.setText(userInfo.getIName());
                binding.tvAddress.setText(userInfo.getIAddress());
            }
            else if (UserType.CORPORATE.rawValue().equals(type)) {
                binding.gIndividualUserInfo.setVisibility(View.GONE);

                binding.tvUserType.setText(StringUtils.GetString(R.string.user_type_corporate));
                binding.tvCompany.setText(userInfo.getCCompany());
            }
        }
        else {
            binding.gUserInfo.setVisibility(View.GONE);
            binding.gCorporateUserInfo.setVisibility(View.GONE);
            binding.gIndividualUserInfo.setVisibility(View.GONE);
        }


        // Shows a fixed explanation dialog built from string resources; nothing is read from
        // UserInfo.
        binding.bVerifyInfo.setOnClickListener(view -> {
            Dialog.ShowMessageDialog(getContext(),
                                     getLayoutInflater(),
                                     StringUtils.GetString(R.string.verify_info_title),
                                     StringUtils.GetString(R.string.verify_info_desc)
                                     );
        });


        // 绑定手机
        binding.bBindPhone.setOnClickListener(view -> {
            onBindPhoneBtnClick();
        });


        // 绑定微信
        binding.bUpdateWeixin.setOnClickListener(view -> {
            onUpdateWeixinBtnClick();
        });


        binding.bGoVerify.setOnClickListener(view -> {
            onGoVerifyBtnClick();
        });

        binding.bAccountSetting.setOnClickListener(view -> {
            onAccountSettingBtnClick();
        });
    }


    void onBindPhoneBtnClick() {
        // The flag is not set here, so the destination receives go_realname_verify as false.
        MeFragmentDirections.ActionFMeToFBindPhone action = MeFragmentDirections.actionFMeToFBindPhone();

        NavHostFragment.findNavController(this).navigate(action);
    }


    void onUpdateWeixinBtnClick() {
        Weixin weixinService = Application.getInstance().getWeixinService();
        // When the WeChat app is not installed, no auth request is sent and the user only sees a
        // message.
        if (weixinService.isWeChatInstalled()) {
            weixinService.sendUpdateAuthRequest();
        }
        else {
            Dialog.ShowMessageDialog(getContext(),
                                     getLayoutInflater(),
                                     StringUtils.GetString(R.string.weixin_not_installed));
        }
    }


    void onGoVerifyBtnClick() {
        // 是否绑定手机
        String phone = Application.getInstance().getUserInfo().getPhone();
        // Real-name verification needs a bound phone first. Without one, the bind-phone screen
        // opens with go_realname_verify set to true in its arguments; otherwise the flow goes
        // straight to the type-selection step.
        if ((phone == null) || ("".equals(phone))) {
            // 未绑定手机
            // 到绑定手机
            MeFragmentDirections.ActionFMeToFBindPhone action = MeFragmentDirections.actionFMeToFBindPhone();
            action.setGoRealnameVerify(true);

            NavHostFragment.findNavController(this).navigate(action);
        }
        else {
            // 已经绑定手机
            // 开始实名认证流程
            NavDirections action = MeFragmentDirections.actionFMeToFRealnameVerifyStepSelectType();
            NavHostFragment.findNavController(this).navigate(action);
        }
    }


    void onAccountSettingBtnClick() {
        NavDirections action = MeFragmentDirections.actionFMeToFAccountSetting();
        NavHostFragment.findNavController(this).navigate(action);
    }

}
