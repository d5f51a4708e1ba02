/*
 * Turns each server operation the app uses into a static method that builds a generated GraphQL
 * query or mutation. Where a credential is needed, the method rebuilds the call with an
 * Authorization: Bearer header, then enqueues it on the Apollo client obtained from
 * Application.getInstance(), so results arrive later through a listener. Each method has its own
 * two-method listener interface. Every response handler except GetProducts's unwraps the payload,
 * switches on its err().code(), hands OK results to onSuccess and gives onErr a string resource
 * chosen per code; a missing payload, an unlisted code and an ApolloException all end in the same
 * request-failed string. Every TOKENINVALID handler except ResetPassword's also writes a token
 * into the user info held by Application, which is the only state these methods share besides the
 * client.
 */
package com.tortavel.cheersharesign.apollographql;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.FileUpload;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.request.RequestHeaders;
import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.CloudStorageGetDownloadUrlQuery;
import com.tortavel.cheersharesign.api.CloudStorageLsQuery;
import com.tortavel.cheersharesign.api.CloudStorageUploadMutation;
import com.tortavel.cheersharesign.api.GenerateResetPasswordTokenByPhoneMutation;
import com.tortavel.cheersharesign.api.GenerateResetPasswordTokenBySecurityQuestionMutation;
import com.tortavel.cheersharesign.api.GetOrderInfoQuery;
import com.tortavel.cheersharesign.api.GetProductsQuery;
import com.tortavel.cheersharesign.api.GetSecurityQuestionQuery;
import com.tortavel.cheersharesign.api.GetUserInfoQuery;
import com.tortavel.cheersharesign.api.GetVirtualAssetsQuery;
import com.tortavel.cheersharesign.api.RefreshAccessTokenMutation;
import com.tortavel.cheersharesign.api.RequestRealNameVerifyMutation;
import com.tortavel.cheersharesign.api.ResetPasswordMutation;
import com.tortavel.cheersharesign.api.SendSmsVerificationCodeMutation;
import com.tortavel.cheersharesign.api.SignInByUsernameAndPasswordMutation;
import com.tortavel.cheersharesign.api.SignOutMutation;
import com.tortavel.cheersharesign.api.SignUpByUsernameAndPasswordMutation;
import com.tortavel.cheersharesign.api.SignUpOrSignInByWeixinMutation;
import com.tortavel.cheersharesign.api.SubmitFeedbackMutation;
import com.tortavel.cheersharesign.api.UnifiedOrderMutation;
import com.tortavel.cheersharesign.api.UpdatePasswordMutation;
import com.tortavel.cheersharesign.api.UpdatePhoneMutation;
import com.tortavel.cheersharesign.api.UpdateRealnameInfoMutation;
import com.tortavel.cheersharesign.api.UpdateSecurityQuestionAndAnswerMutation;
import com.tortavel.cheersharesign.api.UpdateVirtualAssetsSignCountMutation;
import com.tortavel.cheersharesign.api.UpdateWeixinInfoMutation;
import com.tortavel.cheersharesign.api.type.CloudStorageFileType;
import com.tortavel.cheersharesign.api.type.PayMethod;
import com.tortavel.cheersharesign.api.type.ProductType;
import com.tortavel.cheersharesign.api.type.UserType;
import com.tortavel.cheersharesign.api.type.VerificationCodeUsage;
import com.tortavel.cheersharesign.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

/**
 * All methods are static and keep no state of their own, so two requests in flight at the same
 * time share only the Apollo client and the user info reached through Application.
 */
public class API {
    private static final String TAG = "API";

    /**
     * Result contract for sign-up. onSuccess receives the server's payload object untouched, while
     * onErr receives a finished string resource instead of the server's error code, so a caller
     * cannot branch on which check failed, only show the text.
     */
    public interface SignUpByUsernameAndPasswordListener {
        void onSuccess(SignUpByUsernameAndPasswordMutation.USignUpByUsernameAndPassword result);
        void onErr(String message);
    }
    /**
     * Sends the username, password, security question and security answer through the mutation
     * builder with no Authorization header. enqueue makes the call asynchronous, so this method
     * returns at once and the outcome reaches the listener later. A null listener is allowed:
     * every callback below checks for it, and the request is then sent with nobody told of the
     * result.
     */
    public static void SignUpByUsernameAndPassword(String username, String password, String security_question, String security_answer, SignUpByUsernameAndPasswordListener l) {
        Application.getInstance().getApolloClient().mutate(
                SignUpByUsernameAndPasswordMutation.builder()
                        .username(username)
                        .password(password)
                        .securityQuestion(security_question)
                        .securityAnswer(security_answer)
                        .build()
        ).enqueue(new ApolloCall.Callback<SignUpByUsernameAndPasswordMutation.Data>() {
            // Runs whenever the server sent back a response that Apollo could parse, including
            // responses that report a failure through their err code; transport and parse problems
            // go to onFailure instead.
            @Override
            public void onResponse(@NotNull Response<SignUpByUsernameAndPasswordMutation.Data> response) {
                // Nothing in this block checks for null by hand. An absent data object, an absent
                // sign-up field, a null err() or a null code each raise NullPointerException, the
                // last because switching on a null enum throws, and the catch turns every such
                // case into the generic message.
                try{
                    SignUpByUsernameAndPasswordMutation.USignUpByUsernameAndPassword data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uSignUpByUsernameAndPassword());

                    // Example: a reply with code PASSWORDINVALID skips the OK, USERNAMEINVALID and
                    // USERNAMEUNIQUEVIOLATION cases and sends the password-invalid string to
                    // onErr; a code with no case here reaches default.
                    switch (data.err().code()){
                        // OK is the only branch that passes the payload on. Nothing is stored
                        // locally, so keeping whatever the server returned is left to the
                        // listener.
                        case OK:
                            if(l != null)
                                l.onSuccess(data);
                            break;
                        case USERNAMEINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_username_invalid));
                            break;
                        case USERNAMEUNIQUEVIOLATION:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_username_unique_violation));
                            break;
                        case PASSWORDINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_password_invalid));
                            break;
                        // Every code not listed above gets the generic request-failed string.
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // Reached when the response parsed but lacked the expected fields; the caller
                    // cannot tell this apart from a network failure, because both produce the same
                    // string.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Network, HTTP and parse errors reach this method through the default handlers of
            // ApolloCall.Callback. The exception itself is dropped, so nothing about the cause
            // reaches the listener.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the sign-in payload as is. This class writes nothing to the user info on
     * sign-in, so storing anything from the result is the caller's job.
     */
    public interface SignInByUsernameAndPasswordListener {
        void onSuccess(SignInByUsernameAndPasswordMutation.USignInByUsernameAndPassword result);
        void onErr(String message);
    }
    /**
     * Credentials go into the mutation's constructor rather than a builder, and no Authorization
     * header is attached, so the server sees an unauthenticated request.
     */
    public static void SignInByUsernameAndPassword(String username, String password, SignInByUsernameAndPasswordListener l) {
        Application.getInstance().getApolloClient().mutate(
                new SignInByUsernameAndPasswordMutation(username, password)
        ).enqueue(new ApolloCall.Callback<SignInByUsernameAndPasswordMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<SignInByUsernameAndPasswordMutation.Data> response) {
                try{
                    // The outer requireNonNull guards against a response whose data is absent, the
                    // inner one against data that lacks the sign-in field; either failure jumps to
                    // the catch.
                    SignInByUsernameAndPasswordMutation.USignInByUsernameAndPassword data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uSignInByUsernameAndPassword());

                    // Example: a reply with code USERNOTEXIST hands the user-not-exist string to
                    // onErr. USERNAMEINVALID and PASSWORDINVALID each get their own string, so
                    // these three codes produce three distinct messages.
                    switch (data.err().code()){
                        case OK:
                            if(l != null)
                                l.onSuccess(data);
                            break;
                        case USERNOTEXIST:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                            break;
                        case USERNAMEINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_username_invalid));
                            break;
                        case PASSWORDINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_password_invalid));
                            break;
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // A reply missing its payload ends here with the same string as a dropped
                    // connection.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Transport failure for sign-in. The listener gets the generic message, and no retry
            // is attempted.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the payload whether the server created an account or signed into one;
     * nothing in this class tells the two apart.
     */
    public interface SignUpOrSignInByWeixinListener {
        void onSuccess(SignUpOrSignInByWeixinMutation.USignUpOrSignInByWeixin result);
        void onErr(String message);
    }
    /**
     * Sends only the code string, through the mutation constructor and without a token. Example: a
     * reply with WEIXINCODEINVALID reaches onErr with the generic request-failed string rather
     * than a Weixin-specific one, so it looks the same to the user as a network failure.
     */
    public static void SignUpOrSignInByWeixin(String code, SignUpOrSignInByWeixinListener l) {
        Application.getInstance().getApolloClient().mutate(
                new SignUpOrSignInByWeixinMutation(code)
        ).enqueue(new ApolloCall.Callback<SignUpOrSignInByWeixinMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<SignUpOrSignInByWeixinMutation.Data> response) {
                try{
                    // Unwraps the payload; a null at either level is routed to the catch below.
                    SignUpOrSignInByWeixinMutation.USignUpOrSignInByWeixin data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uSignUpOrSignInByWeixin());

                    switch (data.err().code()){
                        case OK:
                            if(l != null)
                                l.onSuccess(data);
                            break;
                        case WEIXINCODEINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            break;
                        // GETWEIXININFOFAILED and, below it, GENERATEUSERNAMEFAILED each map to
                        // their own resource, distinct from the generic failure text.
                        case GETWEIXININFOFAILED:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_wx_get_info_fail));
                            break;
                        case GENERATEUSERNAMEFAILED:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_sign_up_by_wx_fail));
                            break;
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // A reply without the expected payload is reported in the same way as a
                    // transport error.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Failure path for Weixin sign-in; the ApolloException is discarded once the generic
            // string is chosen.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess takes no argument here, unlike the other listeners in this class, because the
     * sign-out payload is not passed on.
     */
    public interface SignOutListener {
        void onSuccess();
        void onErr(String message);
    }
    /**
     * Sends the access token as a Bearer header. Three server codes count as success, so a session
     * the server already rejects still completes sign-out from the caller's point of view. Only
     * unlisted codes, missing data and transport failures call onErr.
     */
    public static void SignOut(String accessToken, SignOutListener l) {
        // mutate() returns a call with no request headers of its own.
        // toBuilder().requestHeaders(...).build() creates a new call carrying the Authorization
        // header, and enqueue must run on that rebuilt call for the header to be sent. A null
        // token is concatenated into the text "Bearer null".
        Application.getInstance().getApolloClient().mutate(new SignOutMutation())
                .toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<SignOutMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<SignOutMutation.Data> response) {
                try{
                    // A null data object or a null uSignOut field throws inside this line and is
                    // caught below.
                    SignOutMutation.USignOut data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uSignOut());

                    switch (data.err().code()){
                        // Normal sign-out. No local state is changed here, so clearing stored
                        // tokens after onSuccess is up to the caller.
                        case OK:
                            if(l != null)
                                l.onSuccess();
                            break;
                        // The server rejected the token. The stored access token is set to the
                        // empty string, and the listener still gets onSuccess, so the caller
                        // proceeds exactly as after a normal sign-out.
                        case TOKENINVALID:
                            Application.getInstance().getUserInfo().setAccessToken("");
                            if(l != null)
                                l.onSuccess();
                            break;
                        // An unknown user is also treated as signed out, without touching any
                        // stored token.
                        case USERNOTEXIST:
                            if(l != null)
                                l.onSuccess();
                            break;
                        // Any other code reports the generic failure and changes no stored token.
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // A missing payload is reported as a failure, not as a completed sign-out.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // A transport failure also goes to onErr, so a sign-out attempted without a connection
            // never reaches onSuccess.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the refresh payload. This class copies no new token out of it, so writing
     * a fresh token into the user info is the caller's task.
     */
    public interface RefreshAccessTokenListener {
        void onSuccess(RefreshAccessTokenMutation.URefreshToken result);
        void onErr(String message);
    }
    /**
     * The refresh token, not the access token, is the Bearer credential here. The mutation's
     * constructor takes no arguments, so the header is the request's only input.
     */
    public static void RefreshAccessToken(String refreshToken, RefreshAccessTokenListener l) {
        Application.getInstance().getApolloClient().mutate(new RefreshAccessTokenMutation())
                .toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + refreshToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<RefreshAccessTokenMutation.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<RefreshAccessTokenMutation.Data> response) {
                        try{
                            // Both levels of the response are null-checked through requireNonNull;
                            // a failure at either level jumps to the catch.
                            RefreshAccessTokenMutation.URefreshToken data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uRefreshToken());

                            // Example: a refresh token the server rejects with TOKENINVALID causes
                            // the stored refresh token to be set to the empty string, and the
                            // refresh-token-invalid string is reported. A USERNOTEXIST reply
                            // reports its own string and leaves stored tokens alone.
                            switch (data.err().code()){
                                case OK:
                                    if(l != null)
                                        l.onSuccess(data);
                                    break;
                                case TOKENINVALID:
                                    Application.getInstance().getUserInfo().setRefreshToken("");
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_refresh_token_invalid));
                                    break;
                                case USERNOTEXIST:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                                    break;
                                default:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            }
                        }catch (NullPointerException e){
                            // A reply without a payload leaves the stored refresh token untouched,
                            // unlike TOKENINVALID.
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                        }
                    }

                    // A network failure also leaves the stored refresh token as it was, so the
                    // same token can be sent again on a later attempt.
                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        if(l != null)
                            l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                });
    }

    /**
     * Listener for the verification-code request; onSuccess receives the payload only when the
     * server's code is OK.
     */
    public interface SendSmsVerificationCodeListener {
        void onSuccess(SendSmsVerificationCodeMutation.USendSmsVerificationCode result);
        void onErr(String message);
    }
    /**
     * Sends the phone number and usage through the mutation constructor, with the access token as
     * the Bearer header. This method maps more server codes than any other in the class: nine
     * named cases plus default.
     */
    public static void SendSmsVerificationCode(String accessToken, String phone_number, VerificationCodeUsage usage, SendSmsVerificationCodeListener l) {
        // The call rebuilt by toBuilder() is the one enqueued; the call returned by mutate() is
        // only used as the template.
        Application.getInstance().getApolloClient().mutate(new SendSmsVerificationCodeMutation(phone_number, usage))
                .toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<SendSmsVerificationCodeMutation.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<SendSmsVerificationCodeMutation.Data> response) {
                        try{
                            // Unwraps the payload with both null checks; a miss goes to the catch.
                            SendSmsVerificationCodeMutation.USendSmsVerificationCode data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uSendSmsVerificationCode());

                            switch (data.err().code()){
                                case OK:
                                    if(l != null)
                                        l.onSuccess(data);
                                    break;
                                // On TOKENINVALID, the stored refresh token is set to the empty
                                // string, while the access token sent in the header is not touched
                                // here; then the access-token-invalid message goes out.
                                case TOKENINVALID:
                                    Application.getInstance().getUserInfo().setRefreshToken("");
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                                    break;
                                case USERNOTEXIST:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                                    break;
                                case PHONENUMBERINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_phone_number_invalid));
                                    break;
                                // USAGEINVALID shares its message with SENDSMSFAIL below, so the
                                // listener cannot tell a rejected usage value from a failed send.
                                case USAGEINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_send_verification_code_fail));
                                    break;
                                // TIMELIMIT gets a message of its own. This class keeps no timer,
                                // so the limit is known to the caller only through this code.
                                case TIMELIMIT:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_send_verification_code_time_limit));
                                    break;
                                case SENDSMSFAIL:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_send_verification_code_fail));
                                    break;
                                // PHONEUSEDBYOTHERS and the PHONENOTINDB case below get separate
                                // strings, so the two server-side phone checks reach the listener
                                // as distinct text.
                                case PHONEUSEDBYOTHERS:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_phone_used_by_others));
                                    break;
                                case PHONENOTINDB:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_phone_not_in_db));
                                    break;
                                default:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            }
                        }catch (NullPointerException e){
                            // A reply missing its payload gives the generic string, and no stored
                            // token is changed.
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                        }
                    }

                    // Transport failure: the generic string, and the stored tokens stay as they
                    // were.
                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        if(l != null)
                            l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                });
    }

    /**
     * onSuccess receives the update payload; this class does not record the new phone number
     * anywhere.
     */
    public interface UpdatePhoneListener {
        void onSuccess(UpdatePhoneMutation.UUpdatePhone result);
        void onErr(String message);
    }
    /**
     * Sends the new phone number together with a verification code under the access token.
     * Example: a rejected code returns VERIFICATIONCODEINVALID and the verification-code-wrong
     * string, while PHONEUSEDBYOTHERS returns its own string, so the two cases show different
     * text.
     */
    public static void UpdatePhone(String accessToken, String phone_number, String verification_code, UpdatePhoneListener l) {
        // Positional constructor: the phone number comes first, then the code. Swapping the two
        // arguments would still compile, because both are String.
        Application.getInstance().getApolloClient().mutate(new UpdatePhoneMutation(phone_number, verification_code))
                .toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<UpdatePhoneMutation.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<UpdatePhoneMutation.Data> response) {
                        try{
                            // Unwraps the payload; an absent level throws and is caught below.
                            UpdatePhoneMutation.UUpdatePhone data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uUpdatePhone());

                            switch (data.err().code()){
                                case OK:
                                    if(l != null)
                                        l.onSuccess(data);
                                    break;
                                // TOKENINVALID sets the stored refresh token to the empty string
                                // before reporting the access-token-invalid string.
                                case TOKENINVALID:
                                    Application.getInstance().getUserInfo().setRefreshToken("");
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                                    break;
                                case USERNOTEXIST:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                                    break;
                                case PHONENUMBERINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_phone_number_invalid));
                                    break;
                                case VERIFICATIONCODEINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_verification_code_wrong));
                                    break;
                                case PHONEUSEDBYOTHERS:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_phone_used_by_others));
                                    break;
                                default:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            }
                        }catch (NullPointerException e){
                            // A missing payload is reported with the generic string.
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                        }
                    }

                    // Transport failure gives the generic string; the phone number is unchanged
                    // from the app's side, since nothing local was written.
                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        if(l != null)
                            l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                });
    }

    /**
     * onSuccess receives the payload from the real-name update.
     */
    public interface UpdateRealNameInfoListener {
        void onSuccess(UpdateRealnameInfoMutation.UUpdateRealNameInfo result);
        void onErr(String message);
    }
    /**
     * Builds one of two request shapes, chosen by type, and sends it under the access token. For
     * INDIVIDUAL only the i_ arguments are read and every c_ argument is ignored; for CORPORATE
     * the reverse holds. Each non-null image path is wrapped in a FileUpload declared as
     * image/jpeg, and a null path is passed to the builder as null instead of being wrapped.
     */
    public static void UpdateRealNameInfo(String accessToken, UserType type, String i_name, String i_idcard_num, String i_idcard_front_img_path, String i_idcard_back_img_path, String i_head_img_path, String i_address,
                                          String c_company, String c_uscc, String c_tax_id, String c_legal_person, String c_license_img_path, String c_agent_head_img_path, String c_agent_idcard_front_img_path, String c_agent_idcard_back_img_path,
                                          UpdateRealNameInfoListener l) {
        // Declared without a value: each branch below either assigns it or returns, and the
        // compiler checks this before the mutate call.
        UpdateRealnameInfoMutation request;
        // Compared with ==, so a null type matches neither branch and ends in the else.
        if(type == UserType.INDIVIDUAL){
            request = UpdateRealnameInfoMutation
                    .builder()
                    .type(type)
                    .iName(i_name)
                    .iIdcardNum(i_idcard_num)
                    .iIdcardFrontImg(i_idcard_front_img_path == null ? null : new FileUpload("image/jpeg", i_idcard_front_img_path))
                    .iIdcardBackImg(i_idcard_back_img_path == null ? null : new FileUpload("image/jpeg", i_idcard_back_img_path))
                    .iImg(i_head_img_path == null ? null : new FileUpload("image/jpeg", i_head_img_path))
                    .iAddress(i_address)
                    .build();
        }else if(type == UserType.CORPORATE){
            // Corporate shape: c_company, c_uscc, c_tax_id and c_legal_person plus four images.
            // Each image is declared image/jpeg whatever the file actually holds.
            request = UpdateRealnameInfoMutation
                    .builder()
                    .type(type)
                    .cCompany(c_company)
                    .cUscc(c_uscc)
                    .cTaxid(c_tax_id)
                    .cLegalPerson(c_legal_person)
                    .cLicenseImg(c_license_img_path == null ? null : new FileUpload("image/jpeg", c_license_img_path))
                    .cAgentImg(c_agent_head_img_path == null ? null : new FileUpload("image/jpeg", c_agent_head_img_path))
                    .cAgentIdcardFrontImg(c_agent_idcard_front_img_path == null ? null : new FileUpload("image/jpeg", c_agent_idcard_front_img_path))
                    .cAgentIdcardBackImg(c_agent_idcard_back_img_path == null ? null : new FileUpload("image/jpeg", c_agent_idcard_back_img_path))
                    .build();
        }else{
            // Any other type, null included, is rejected before a request is built. onErr is
            // called synchronously on the caller's own thread with the generic message, which
            // differs from every other failure path here.
            if(l != null)
                l.onErr(StringUtils.GetString(R.string.error_request_fail));
            // Returning here guarantees that mutate is never reached with request unassigned.
            return;
        }
        // The files travel inside this same request, so Apollo sends it as a multipart upload
        // carrying the Bearer header.
        Application.getInstance().getApolloClient().mutate(request)
                .toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<UpdateRealnameInfoMutation.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<UpdateRealnameInfoMutation.Data> response) {
                        try {
                            // Unwraps the payload; a null at either level goes to the catch.
                            UpdateRealnameInfoMutation.UUpdateRealNameInfo data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uUpdateRealNameInfo());

                            // Example: a reply with FILETYPEINVALID yields the file-format-invalid
                            // string, and SAVEFILEFAILED yields the upload-file-fail string;
                            // neither says which of the images was involved.
                            switch (data.err().code()){
                                case OK:
                                    if(l != null)
                                        l.onSuccess(data);
                                    break;
                                // TOKENINVALID sets the stored refresh token to the empty string,
                                // then reports the access-token-invalid string.
                                case TOKENINVALID:
                                    Application.getInstance().getUserInfo().setRefreshToken("");
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                                    break;
                                case USERNOTEXIST:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                                    break;
                                case FILETYPEINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_file_format_invalid));
                                    break;
                                case SAVEFILEFAILED:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_upload_file_fail));
                                    break;
                                default:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            }
                        } catch (NullPointerException e) {
                            // A missing payload is reported with the generic string, even though
                            // the files may already have been sent.
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                        }
                    }

                    // Transport failure, including one during the file upload, yields the generic
                    // string.
                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        if(l != null)
                            l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                });
    }

    /**
     * onSuccess receives the verification-request payload on OK.
     */
    public interface RequestRealNameVerifyListener {
        void onSuccess(RequestRealNameVerifyMutation.URequestRealNameVerify result);
        void onErr(String message);
    }
    /**
     * The mutation takes no arguments, so the Bearer header is the request's only input.
     */
    public static void RequestRealNameVerify(String accessToken, RequestRealNameVerifyListener l) {
        Application.getInstance().getApolloClient().mutate(new RequestRealNameVerifyMutation())
                .toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<RequestRealNameVerifyMutation.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<RequestRealNameVerifyMutation.Data> response) {
                        try{
                            // Unwraps the payload; a null at either level goes to the catch.
                            RequestRealNameVerifyMutation.URequestRealNameVerify data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uRequestRealNameVerify());

                            switch (data.err().code()){
                                case OK:
                                    if(l != null)
                                        l.onSuccess(data);
                                    break;
                                // TOKENINVALID sets the stored refresh token to the empty string
                                // before reporting the access-token-invalid string.
                                case TOKENINVALID:
                                    Application.getInstance().getUserInfo().setRefreshToken("");
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                                    break;
                                case USERNOTEXIST:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                                    break;
                                // ALREADYVERIFIED is reported through onErr, so the caller
                                // receives a message rather than a success result for an account
                                // the server counts as verified.
                                case ALREADYVERIFIED:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_already_verified));
                                    break;
                                // NEEDMOREINFO has its own message, separate from the generic
                                // failure, so the caller can show that information is missing.
                                case NEEDMOREINFO:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_need_more_info_to_verify));
                                    break;
                                default:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            }
                        }catch (NullPointerException e){
                            // A missing payload gives the generic string.
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                        }
                    }

                    // Transport failure gives the generic string.
                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        if(l != null)
                            l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                });
    }

    /**
     * onSuccess receives the payload from linking Weixin to the current account.
     */
    public interface UpdateWeixinInfoListener {
        void onSuccess(UpdateWeixinInfoMutation.UUpdateWeixinInfo result);
        void onErr(String message);
    }
    /**
     * Sends the Weixin code as weixinCode under the access token. The only Weixin-specific
     * outcomes mapped here are GETWEIXININFOFAILED and WEIXINUSEDBYOTHERS; any other failure code
     * ends in default.
     */
    public static void UpdateWeixinInfo(String accessToken, String code, UpdateWeixinInfoListener l) {
        // Built with the builder and then rebuilt through toBuilder() to attach the header before
        // enqueueing.
        Application.getInstance().getApolloClient().mutate(
                UpdateWeixinInfoMutation
                        .builder()
                        .weixinCode(code)
                        .build()
        ).toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<UpdateWeixinInfoMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<UpdateWeixinInfoMutation.Data> response) {
                try{
                    // Unwraps the payload; a null at either level goes to the catch.
                    UpdateWeixinInfoMutation.UUpdateWeixinInfo data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uUpdateWeixinInfo());

                    switch (data.err().code()){
                        case OK:
                            if(l != null)
                                l.onSuccess(data);
                            break;
                        // TOKENINVALID sets the stored refresh token to the empty string, then
                        // reports the access-token-invalid string.
                        case TOKENINVALID:
                            Application.getInstance().getUserInfo().setRefreshToken("");
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                            break;
                        case USERNOTEXIST:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                            break;
                        case GETWEIXININFOFAILED:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_wx_get_info_fail));
                            break;
                        // WEIXINUSEDBYOTHERS gets its own string, distinct from the info-fetch
                        // failure above.
                        case WEIXINUSEDBYOTHERS:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_wx_used_by_others));
                            break;
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // A missing payload gives the generic string.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Transport failure gives the generic string.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the password-update payload.
     */
    public interface UpdatePasswordListener {
        void onSuccess(UpdatePasswordMutation.UUpdatePassword result);
        void onErr(String message);
    }
    /**
     * Sends only the new password. The current password is not part of the request, so the access
     * token alone authorizes the change.
     */
    public static void UpdatePassword(String accessToken, String password, UpdatePasswordListener l) {
        // The new password is set through the builder, and the header is attached through
        // toBuilder() before enqueueing.
        Application.getInstance().getApolloClient().mutate(
                UpdatePasswordMutation
                        .builder()
                        .newPassword(password)
                        .build()
        ).toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<UpdatePasswordMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<UpdatePasswordMutation.Data> response) {
                try{
                    // Unwraps the payload; a null at either level goes to the catch.
                    UpdatePasswordMutation.UUpdatePassword data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uUpdatePassword());

                    switch (data.err().code()){
                        case OK:
                            if(l != null)
                                l.onSuccess(data);
                            break;
                        // TOKENINVALID sets the stored refresh token to the empty string, then
                        // reports the access-token-invalid string.
                        case TOKENINVALID:
                            Application.getInstance().getUserInfo().setRefreshToken("");
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                            break;
                        case USERNOTEXIST:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                            break;
                        // PASSWORDINVALID can only concern the new password, since it is the only
                        // password sent.
                        case PASSWORDINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_password_invalid));
                            break;
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // A missing payload gives the generic string.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Transport failure gives the generic string.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the payload for the security question and answer update.
     */
    public interface UpdateSecurityAnswerListener {
        void onSuccess(UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer result);
        void onErr(String message);
    }
    /**
     * Although the method and listener are named for the answer, both the question and the answer
     * are sent, as secQues and secAns, under the access token.
     */
    public static void UpdateSecurityAnswer(String accessToken, String security_question, String security_answer, UpdateSecurityAnswerListener l) {
        // Both values go through the builder; the header is attached afterwards through
        // toBuilder().
        Application.getInstance().getApolloClient().mutate(
                UpdateSecurityQuestionAndAnswerMutation
                        .builder()
                        .secQues(security_question)
                        .secAns(security_answer)
                        .build()
        ).toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<UpdateSecurityQuestionAndAnswerMutation.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<UpdateSecurityQuestionAndAnswerMutation.Data> response) {
                        try{
                            // Unwraps the payload; a null at either level goes to the catch.
                            UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uUpdateSecurityQuestionAndAnswer());

                            switch (data.err().code()){
                                case OK:
                                    if(l != null)
                                        l.onSuccess(data);
                                    break;
                                // TOKENINVALID sets the stored refresh token to the empty string,
                                // then reports the access-token-invalid string.
                                case TOKENINVALID:
                                    Application.getInstance().getUserInfo().setRefreshToken("");
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                                    break;
                                case USERNOTEXIST:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                                    break;
                                // This case and the question-invalid case below are checked
                                // separately, so the listener learns which of the two values the
                                // server refused.
                                case SECURITYANSWERINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_security_answer_invalid));
                                    break;
                                case SECURITYQUESTIONINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_security_question_invalid));
                                    break;
                                default:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            }
                        }catch (NullPointerException e){
                            // A missing payload gives the generic string.
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                        }
                    }

                    // Transport failure gives the generic string.
                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        if(l != null)
                            l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                });
    }

    /**
     * onSuccess receives the user-info payload unchanged.
     */
    public interface GetUserInfoListener {
        void onSuccess(GetUserInfoQuery.UMyInfo result);
        void onErr(String message);
    }
    /**
     * A query rather than a mutation, sent with the access token. Nothing is written into the
     * stored user info on success; only the TOKENINVALID branch touches it.
     */
    public static void GetUserInfo(String accessToken, GetUserInfoListener l) {
        // query() returns a call that toBuilder() rebuilds with the header, as for the mutations.
        Application.getInstance().getApolloClient().query(new GetUserInfoQuery())
                .toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<GetUserInfoQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetUserInfoQuery.Data> response) {
                try{
                    // Unwraps the payload; a null at either level goes to the catch.
                    GetUserInfoQuery.UMyInfo data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uMyInfo());

                    switch (data.err().code()){
                        case OK:
                            if(l != null)
                                l.onSuccess(data);
                            break;
                        // TOKENINVALID sets the stored refresh token to the empty string, then
                        // reports the access-token-invalid string.
                        case TOKENINVALID:
                            Application.getInstance().getUserInfo().setRefreshToken("");
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                            break;
                        case USERNOTEXIST:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                            break;
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // A missing payload gives the generic string.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Transport failure gives the generic string.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the reset-token payload produced from the phone check.
     */
    public interface GenerateResetPasswordTokenByPhoneListener {
        void onSuccess(GenerateResetPasswordTokenByPhoneMutation.UGenerateResetPasswordTokenByPhone result);
        void onErr(String message);
    }
    /**
     * Sends no Authorization header. The account is identified by phone number and SMS code alone.
     * On OK the payload is handed to the listener, which is expected to use it for ResetPassword.
     */
    public static void GenerateResetPasswordTokenByPhone(String phone_number, String verification_code, GenerateResetPasswordTokenByPhoneListener l) {
        // The phone number and verification code go into the mutation's constructor in that order.
        Application.getInstance().getApolloClient().mutate(
                new GenerateResetPasswordTokenByPhoneMutation(phone_number, verification_code)
        ).enqueue(new ApolloCall.Callback<GenerateResetPasswordTokenByPhoneMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<GenerateResetPasswordTokenByPhoneMutation.Data> response) {
                try{
                    // Both levels of the response are null-checked; a miss goes to the catch.
                    GenerateResetPasswordTokenByPhoneMutation.UGenerateResetPasswordTokenByPhone data =
                            Objects.requireNonNull(Objects.requireNonNull(response.getData()).uGenerateResetPasswordTokenByPhone());

                    // Example: a rejected code yields VERIFICATIONCODEINVALID and the
                    // verification-code-wrong string, while USERNOTEXIST yields the user-not-exist
                    // string. There is no TOKENINVALID case, and no stored state is touched on any
                    // path.
                    switch (data.err().code()){
                        case OK:
                            if(l != null)
                                l.onSuccess(data);
                            break;
                        case USERNOTEXIST:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                            break;
                        case PHONENUMBERINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_phone_number_invalid));
                            break;
                        case VERIFICATIONCODEINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_verification_code_wrong));
                            break;
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // A missing payload gives the generic string.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Transport failure gives the generic string.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the reset-token payload produced from the security answer.
     */
    public interface GenerateResetPasswordTokenBySecurityQuestionListener {
        void onSuccess(GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion result);
        void onErr(String message);
    }
    /**
     * Sends a username and the answer without any token; the question itself is not part of the
     * request.
     */
    public static void GenerateResetPasswordTokenBySecurityQuestion(String username, String security_answer, GenerateResetPasswordTokenBySecurityQuestionListener l) {
        // The two constructor arguments are both String, so their order, username then answer, is
        // not checked by the compiler.
        Application.getInstance().getApolloClient().mutate(
                new GenerateResetPasswordTokenBySecurityQuestionMutation(username, security_answer)
        ).enqueue(new ApolloCall.Callback<GenerateResetPasswordTokenBySecurityQuestionMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<GenerateResetPasswordTokenBySecurityQuestionMutation.Data> response) {
                try{
                    // Both levels are null-checked; a miss goes to the catch.
                    GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion data =
                            Objects.requireNonNull(Objects.requireNonNull(response.getData()).uGenerateResetPasswordTokenBySecurityQuestion());

                    // SECURITYANSWERINVALID maps to the security-answer-wrong string here, while
                    // UpdateSecurityAnswer maps a code of the same name to the
                    // security-answer-invalid string, so the two flows show different text for it.
                    switch (data.err().code()){
                        case OK:
                            if(l != null)
                                l.onSuccess(data);
                            break;
                        case USERNOTEXIST:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                            break;
                        case USERNAMEINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_username_invalid));
                            break;
                        case SECURITYANSWERINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_security_answer_wrong));
                            break;
                        case NOSECURITYQUESTION:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_security_question_not_exist));
                            break;
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // A missing payload gives the generic string.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Transport failure gives the generic string.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the reset result.
     */
    public interface ResetPasswordListener {
        void onSuccess(ResetPasswordMutation.UResetPassword result);
        void onErr(String message);
    }
    /**
     * Authenticated by reset_token in the Bearer header instead of the access token; only the new
     * password goes in the body.
     */
    public static void ResetPassword(String reset_token, String new_password, ResetPasswordListener l) {
        // The constructor takes only the new password; the header is attached afterwards through
        // toBuilder().
        Application.getInstance().getApolloClient().mutate(
                new ResetPasswordMutation(new_password)
        ).toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + reset_token).build())
                .build()
                .enqueue(new ApolloCall.Callback<ResetPasswordMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<ResetPasswordMutation.Data> response) {
                try{
                    // Unwraps the payload; a null at either level goes to the catch.
                    ResetPasswordMutation.UResetPassword data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uResetPassword());

                    switch (data.err().code()){
                        case OK:
                            if(l != null)
                                l.onSuccess(data);
                            break;
                        // TOKENINVALID is reported as an expired reset token and, unlike the other
                        // authenticated calls, changes nothing in the stored user info, since the
                        // header carried the caller's reset token rather than a stored one.
                        case TOKENINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_reset_password_token_expired));
                            break;
                        case USERNOTEXIST:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                            break;
                        case PASSWORDINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_password_invalid));
                            break;
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // A missing payload gives the generic string.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Transport failure gives the generic string.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the security-question payload for a username.
     */
    public interface GetSecurityQuestionListener {
        void onSuccess(GetSecurityQuestionQuery.USecurityQuestion result);
        void onErr(String message);
    }
    /**
     * An unauthenticated query keyed only by username.
     */
    public static void GetSecurityQuestion(String username, GetSecurityQuestionListener l) {
        // Enqueued directly, with no toBuilder() step, because no header is needed.
        Application.getInstance().getApolloClient().query(
                new GetSecurityQuestionQuery(username)
        ).enqueue(new ApolloCall.Callback<GetSecurityQuestionQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetSecurityQuestionQuery.Data> response) {
                try{
                    // Unwraps the payload; a null at either level goes to the catch.
                    GetSecurityQuestionQuery.USecurityQuestion data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uSecurityQuestion());

                    switch (data.err().code()){
                        case OK:
                            if(l != null)
                                l.onSuccess(data);
                            break;
                        case USERNOTEXIST:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                            break;
                        case USERNAMEINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_username_invalid));
                            break;
                        case NOSECURITYQUESTION:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_security_question_not_exist));
                            break;
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // A missing payload gives the generic string.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Transport failure gives the generic string.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the product-list payload.
     */
    public interface GetProductsListener {
        void onSuccess(GetProductsQuery.UVirtualAssetsProducts result);
        void onErr(String message);
    }
    /**
     * Takes no arguments and sends no header. It is the only method in this class whose handler
     * has no switch on an err code.
     */
    public static void GetProducts(GetProductsListener l) {
        // Enqueued directly on the query call returned by the client.
        Application.getInstance().getApolloClient().query(
                new GetProductsQuery()
        ).enqueue(new ApolloCall.Callback<GetProductsQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetProductsQuery.Data> response) {
                try{
                    // The only failure this handler detects in a response is a null data object or
                    // a null product field.
                    GetProductsQuery.UVirtualAssetsProducts data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uVirtualAssetsProducts());

                    // Whatever the payload contains goes to onSuccess; only its absence counts as
                    // an error.
                    if(l != null)
                        l.onSuccess(data);
                }catch (NullPointerException e){
                    // A missing payload gives the generic string.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Transport failure gives the generic string.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the order payload.
     */
    public interface UnifiedOrderListener {
        void onSuccess(UnifiedOrderMutation.UUnifiedOrder result);
        void onErr(String message);
    }
    /**
     * Sends the pay method, product type and product id under the access token. productId is
     * passed unchanged, so a zero or negative value goes to the server as is, and the server's
     * PRODUCTINVALID or PARAMS-style reply comes back through onErr. On OK the listener receives
     * the order payload.
     */
    public static void UnifiedOrder(String accessToken, PayMethod method, ProductType productType, int productId, UnifiedOrderListener l) {
        // The pay method, product type and product id go to the mutation constructor positionally,
        // in that order, and the header is attached through toBuilder().
        Application.getInstance().getApolloClient().mutate(
                new UnifiedOrderMutation(method, productType, productId)
        ).toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<UnifiedOrderMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<UnifiedOrderMutation.Data> response) {
                try{
                    // Unwraps the payload; a null at either level goes to the catch.
                    UnifiedOrderMutation.UUnifiedOrder data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uUnifiedOrder());

                    // Example: PAYMETHODINVALID yields the pay-method-invalid string, and
                    // WEIXINPAYFAILED yields its own Weixin-pay string, distinct from the generic
                    // one.
                    switch (data.err().code()){
                        case OK:
                            if(l != null)
                                l.onSuccess(data);
                            break;
                        // TOKENINVALID sets the stored refresh token to the empty string, then
                        // reports the access-token-invalid string.
                        case TOKENINVALID:
                            Application.getInstance().getUserInfo().setRefreshToken("");
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                            break;
                        case USERNOTEXIST:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                            break;
                        case PAYMETHODINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_pay_method_invalid));
                            break;
                        case PRODUCTINVALID:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_product_invalid));
                            break;
                        case WEIXINPAYFAILED:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_weixin_pay_fail));
                            break;
                        // Any code without a case of its own lands here with the generic
                        // request-failed string.
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // A missing payload gives the generic string; the caller cannot tell whether
                    // an order was created.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Transport failure gives the generic string; as above, the caller cannot tell whether
            // the server created an order.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the feedback payload.
     */
    public interface SubmitFeedbackListener {
        void onSuccess(SubmitFeedbackMutation.USubmitFeedback result);
        void onErr(String message);
    }
    /**
     * Sends phone_info, message and contact through the builder under the access token. The only
     * codes mapped beyond OK are the token and user ones, so any content-related rejection from
     * the server ends in default.
     */
    public static void SubmitFeedback(String accessToken, String phone_info, String message, String contact, SubmitFeedbackListener l) {
        // The builder output is wrapped in mutate and rebuilt with the header before enqueueing.
        Application.getInstance().getApolloClient().mutate(
                SubmitFeedbackMutation
                        .builder()
                        .phoneInfo(phone_info)
                        .message(message)
                        .contact(contact)
                        .build()
        ).toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<SubmitFeedbackMutation.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<SubmitFeedbackMutation.Data> response) {
                        try{
                            // Unwraps the payload; a null at either level goes to the catch.
                            SubmitFeedbackMutation.USubmitFeedback data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uSubmitFeedback());

                            switch (data.err().code()){
                                case OK:
                                    if(l != null)
                                        l.onSuccess(data);
                                    break;
                                // TOKENINVALID sets the stored refresh token to the empty string,
                                // then reports the access-token-invalid string.
                                case TOKENINVALID:
                                    Application.getInstance().getUserInfo().setRefreshToken("");
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                                    break;
                                case USERNOTEXIST:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                                    break;
                                default:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            }
                        }catch (NullPointerException e){
                            // A missing payload gives the generic string.
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                        }
                    }

                    // Transport failure gives the generic string.
                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        if(l != null)
                            l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                });
    }

    /**
     * onSuccess receives the order-info payload.
     */
    public interface GetOrderInfoListener {
        void onSuccess(GetOrderInfoQuery.UOrderInfo result);
        void onErr(String message);
    }
    /**
     * Looks up one order by its id string under the access token. ORDERIDINVALID is reported with
     * the check-order-pay-fail string rather than an id-specific one.
     */
    public static void GetOrderInfo(String accessToken, String order_id, GetOrderInfoListener l) {
        // A query rebuilt with the header through toBuilder() before enqueueing.
        Application.getInstance().getApolloClient().query(
                new GetOrderInfoQuery(order_id)
        ).toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<GetOrderInfoQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<GetOrderInfoQuery.Data> response) {
                        try{
                            // Unwraps the payload; a null at either level goes to the catch.
                            GetOrderInfoQuery.UOrderInfo data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uOrderInfo());

                            switch (data.err().code()){
                                case OK:
                                    if(l != null)
                                        l.onSuccess(data);
                                    break;
                                // TOKENINVALID sets the stored refresh token to the empty string,
                                // then reports the access-token-invalid string.
                                case TOKENINVALID:
                                    Application.getInstance().getUserInfo().setRefreshToken("");
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                                    break;
                                case USERNOTEXIST:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                                    break;
                                case ORDERIDINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_check_order_pay_fail));
                                    break;
                                default:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            }
                        }catch (NullPointerException e){
                            // A missing payload gives the generic string.
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                        }
                    }

                    // Transport failure gives the generic string.
                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        if(l != null)
                            l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                });
    }

    /**
     * onSuccess receives the virtual-assets payload.
     */
    public interface GetVirtualAssetsListener {
        void onSuccess(GetVirtualAssetsQuery.UVirtualAssets result);
        void onErr(String message);
    }
    /**
     * An authenticated query with no variables; the Bearer header is its only input.
     */
    public static void GetVirtualAssets(String accessToken, GetVirtualAssetsListener l) {
        // Rebuilt with the header through toBuilder() before enqueueing.
        Application.getInstance().getApolloClient().query(new GetVirtualAssetsQuery())
                .toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<GetVirtualAssetsQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<GetVirtualAssetsQuery.Data> response) {
                try{
                    // Unwraps the payload; a null at either level goes to the catch.
                    GetVirtualAssetsQuery.UVirtualAssets data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uVirtualAssets());

                    switch (data.err().code()){
                        case OK:
                            if(l != null)
                                l.onSuccess(data);
                            break;
                        // TOKENINVALID sets the stored refresh token to the empty string, then
                        // reports the access-token-invalid string.
                        case TOKENINVALID:
                            Application.getInstance().getUserInfo().setRefreshToken("");
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                            break;
                        case USERNOTEXIST:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                            break;
                        default:
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }catch (NullPointerException e){
                    // A missing payload gives the generic string.
                    if(l != null)
                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                }
            }

            // Transport failure gives the generic string.
            @Override
            public void onFailure(@NotNull ApolloException e) {
                if(l != null)
                    l.onErr(StringUtils.GetString(R.string.error_request_fail));
            }
        });
    }

    /**
     * onSuccess receives the sign-count update payload.
     */
    public interface UpdateVirtualAssetsSignCountListener {
        void onSuccess(UpdateVirtualAssetsSignCountMutation.UUpdateVirtualAssetsSignCount result);
        void onErr(String message);
    }
    /**
     * sign_count_id, the id of one sign-count entry of the user's virtual assets, is sent as the
     * mutation's id, together with both the count before and the count after. The server's PARAMSINVALID and
     * VIRTUALASSETSINVALID replies are mapped to two different messages.
     */
    public static void UpdateVirtualAssetsSignCount(String accessToken, int sign_count_id, int sign_count_before, int sign_count_after, UpdateVirtualAssetsSignCountListener l) {
        // The three ints go through the builder exactly as given. This method does not compare
        // before with after, so whether a given pair is acceptable is decided only by the server's
        // reply.
        Application.getInstance().getApolloClient().mutate(
                UpdateVirtualAssetsSignCountMutation
                        .builder()
                        .id(sign_count_id)
                        .before(sign_count_before)
                        .after(sign_count_after)
                        .build()
        ).toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<UpdateVirtualAssetsSignCountMutation.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<UpdateVirtualAssetsSignCountMutation.Data> response) {
                        try{
                            // Unwraps the payload; a null at either level goes to the catch.
                            UpdateVirtualAssetsSignCountMutation.UUpdateVirtualAssetsSignCount data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uUpdateVirtualAssetsSignCount());
                            switch (data.err().code()){
                                case OK:
                                    if(l != null)
                                        l.onSuccess(data);
                                    break;
                                // TOKENINVALID sets the stored refresh token to the empty string,
                                // then reports the access-token-invalid string.
                                case TOKENINVALID:
                                    Application.getInstance().getUserInfo().setRefreshToken("");
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                                    break;
                                case USERNOTEXIST:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                                    break;
                                case PARAMSINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_virtual_assets_invalid));
                                    break;
                                case VIRTUALASSETSINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_consume_sign_count_fail));
                                    break;
                                default:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            }
                        }catch (NullPointerException e){
                            // A missing payload gives the generic string; the caller cannot tell
                            // whether the count changed on the server.
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                        }
                    }

                    // Transport failure gives the generic string; here too, the caller cannot tell
                    // whether the server applied the update.
                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        if(l != null)
                            l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                });
    }

    /**
     * onSuccess receives the upload payload.
     */
    public interface CloudStorageUploadListener {
        void onSuccess(CloudStorageUploadMutation.UCloudStorageUpload result);
        void onErr(String message);
    }
    /**
     * Uploads the file at file_path, with fileType sent as a separate argument. The FileUpload
     * always declares application/pdf, whatever fileType says.
     */
    public static void CloudStorageUpload(String accessToken, String file_path, CloudStorageFileType fileType, CloudStorageUploadListener l) {
        // The file and its type go through the builder, which is then rebuilt with the header;
        // Apollo sends the file as a multipart upload.
        Application.getInstance().getApolloClient().mutate(
                CloudStorageUploadMutation
                        .builder()
                        .file(new FileUpload("application/pdf", file_path))
                        .fileType(fileType)
                        .build()
        ).toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<CloudStorageUploadMutation.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<CloudStorageUploadMutation.Data> response) {
                        try{
                            // Unwraps the payload; a null at either level goes to the catch.
                            CloudStorageUploadMutation.UCloudStorageUpload data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uCloudStorageUpload());
                            // Example: FILENAMEINVALID yields the filename-not-valid string, and
                            // SAVEFILEFAILED yields the upload-file-fail string; seven codes are
                            // named in this switch.
                            switch (data.err().code()){
                                case OK:
                                    if(l != null)
                                        l.onSuccess(data);
                                    break;
                                case TOKENINVALID:
                                    // TOKENINVALID sets the stored refresh token to the empty
                                    // string, then reports the access-token-invalid string.
                                    Application.getInstance().getUserInfo().setRefreshToken("");
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                                    break;
                                case USERNOTEXIST:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                                    break;
                                case FILETYPEINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_file_type_invalid));
                                    break;
                                case FILENAMEINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_filename_not_valid));
                                    break;
                                case SAVEFILEFAILED:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_upload_file_fail));
                                    break;
                                // NOCLOUDSTORAGE uses the no_cloud_storage resource, the only
                                // resource in this class whose name does not start with error_.
                                case NOCLOUDSTORAGE:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.no_cloud_storage));
                                    break;
                                default:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            }
                        }catch (NullPointerException e){
                            // A missing payload gives the generic string, even after the file has
                            // been sent.
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                        }
                    }

                    // Transport failure, including one during the upload, gives the generic
                    // string.
                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        if(l != null)
                            l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                });
    }

    /**
     * onSuccess receives the listing payload.
     */
    public interface CloudStorageLsListener {
        void onSuccess(CloudStorageLsQuery.UCloudStorageLs result);
        void onErr(String message);
    }
    /**
     * Lists stored files of one fileType under the access token; the only mapped failure besides
     * token and user is FILETYPEINVALID.
     */
    public static void CloudStorageLs(String accessToken, CloudStorageFileType fileType, CloudStorageLsListener l){
        // A query rebuilt with the header through toBuilder() before enqueueing.
        Application.getInstance().getApolloClient().query(
                new CloudStorageLsQuery(fileType)
        ).toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<CloudStorageLsQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<CloudStorageLsQuery.Data> response) {
                        try{
                            // Unwraps the payload; a null at either level goes to the catch.
                            CloudStorageLsQuery.UCloudStorageLs data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uCloudStorageLs());

                            switch (data.err().code()){
                                case OK:
                                    if(l != null)
                                        l.onSuccess(data);
                                    break;
                                case TOKENINVALID:
                                    // TOKENINVALID sets the stored refresh token to the empty
                                    // string, then reports the access-token-invalid string.
                                    Application.getInstance().getUserInfo().setRefreshToken("");
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                                    break;
                                case USERNOTEXIST:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                                    break;
                                case FILETYPEINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_file_type_invalid));
                                    break;
                                default:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            }
                        }catch (NullPointerException e){
                            // A missing payload gives the generic string.
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                        }
                    }

                    // Transport failure gives the generic string.
                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        if(l != null)
                            l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }
        );
    }

    /**
     * onSuccess receives the download-URL payload.
     */
    public interface CloudStorageGetDownloadUrlListener {
        void onSuccess(CloudStorageGetDownloadUrlQuery.UCloudStorageGetDownloadUrl result);
        void onErr(String message);
    }
    /**
     * Asks for a download URL for one file, identified by fileType plus filename, under the access
     * token. The file itself is not fetched here.
     */
    public static void CloudStorageGetDownloadUrl(String accessToken, CloudStorageFileType fileType, String filename, CloudStorageGetDownloadUrlListener l){
        // The type comes before the filename in the constructor; the query is rebuilt with the
        // header before enqueueing.
        Application.getInstance().getApolloClient().query(
                new CloudStorageGetDownloadUrlQuery(fileType, filename)
        ).toBuilder()
                .requestHeaders(RequestHeaders.builder().addHeader("Authorization", "Bearer " + accessToken).build())
                .build()
                .enqueue(new ApolloCall.Callback<CloudStorageGetDownloadUrlQuery.Data>() {
                    @Override
                    public void onResponse(@NotNull Response<CloudStorageGetDownloadUrlQuery.Data> response) {
                        try{
                            // Unwraps the payload; a null at either level goes to the catch.
                            CloudStorageGetDownloadUrlQuery.UCloudStorageGetDownloadUrl data = Objects.requireNonNull(Objects.requireNonNull(response.getData()).uCloudStorageGetDownloadUrl());

                            // Example: a filename the server has no file for yields FILENOTEXISTS
                            // and the file-not-exist string, while a malformed name yields
                            // FILENAMEINVALID and its own string.
                            switch (data.err().code()){
                                case OK:
                                    if(l != null)
                                        l.onSuccess(data);
                                    break;
                                case TOKENINVALID:
                                    // TOKENINVALID sets the stored refresh token to the empty
                                    // string, then reports the access-token-invalid string.
                                    Application.getInstance().getUserInfo().setRefreshToken("");
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_access_token_invalid));
                                    break;
                                case USERNOTEXIST:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_user_not_exist));
                                    break;
                                case FILETYPEINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_file_type_invalid));
                                    break;
                                case FILENAMEINVALID:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_filename_not_valid));
                                    break;
                                case FILENOTEXISTS:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_file_not_exist));
                                    break;
                                default:
                                    if(l != null)
                                        l.onErr(StringUtils.GetString(R.string.error_request_fail));
                            }
                        }catch (NullPointerException e){
                            // A missing payload gives the generic string.
                            if(l != null)
                                l.onErr(StringUtils.GetString(R.string.error_request_fail));
                        }
                    }

                    // Transport failure gives the generic string.
                    @Override
                    public void onFailure(@NotNull ApolloException e) {
                        if(l != null)
                            l.onErr(StringUtils.GetString(R.string.error_request_fail));
                    }
                }
        );
    }
}
