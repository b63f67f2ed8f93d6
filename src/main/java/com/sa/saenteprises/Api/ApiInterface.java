/*
 * Retrofit description of the member web service. Each method names a relative endpoint under the
 * client's base URL and sends every argument as a URL query parameter, including on the PUT and
 * POST calls, so no request here carries a body. Responses are parsed by the Gson converter into
 * the nested response types of the models. Callers execute or enqueue the returned Call
 * themselves. The member registration number is an int on some endpoints and a String on others,
 * so callers must pass the form each method declares.
 */
package com.sa.saenteprises.Api;

import com.sa.saenteprises.model.AccountStatement;
import com.sa.saenteprises.model.BankName;
import com.sa.saenteprises.model.BinaryTree;
import com.sa.saenteprises.model.CityState;
import com.sa.saenteprises.model.CustomerRegistrationResponse;
import com.sa.saenteprises.model.Downline;
import com.sa.saenteprises.model.DownlineMember;
import com.sa.saenteprises.model.EpinDetail;
import com.sa.saenteprises.model.EpinRequestReply;
import com.sa.saenteprises.model.Incentive;
import com.sa.saenteprises.model.Information;
import com.sa.saenteprises.model.KitDetail;
import com.sa.saenteprises.model.MemberDetails;
import com.sa.saenteprises.model.News;
import com.sa.saenteprises.model.PasswordResponses;
import com.sa.saenteprises.model.Profile;
import com.sa.saenteprises.model.Service;
import com.sa.saenteprises.model.ServiceRequest;
import com.sa.saenteprises.model.SponsorInfo;
import com.sa.saenteprises.model.User;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Account statement entries for one member, selected by registration number.
     */
    @GET("_accstatement")
    Call<AccountStatement.AccountStatementResponse> getStatement(
            @Query("mRegno") int regNo);

    /**
     * Cities of one state id; it shares its response type with getState below.
     */
    @GET("_City")
    Call<CityState.CityStateResponse> getCity(
            @Query("sid") int stateId);

    @GET("_SponsorName")
    Call<SponsorInfo.SponsorNameResponse> getSponsorName(
            @Query("SponsorID") String sponsorId);

    /**
     * Returns Downline records, the same model DownlineAdapter binds into rows.
     */
    @GET("_Downline")
    Call<Downline.DownlineResponse> getUserDownline(@Query("mRegno") int regNo);

    /**
     * Paged listing under one child node. The child id is a String, like the "ChildId" extra
     * DownlineAdapter sends, and PageNumber and PageSize are passed through unchanged.
     */
    @GET("_Downlinedetails")
    Call<DownlineMember.DownlineDetailsResponse> getDownlineDetails(
            @Query("childRegno") String childRegNo, @Query("PageNumber") int pageNumber, @Query("PageSize") int pageSize);

    @GET("_State")
    Call<CityState.CityStateResponse> getState();

    /**
     * The image path travels as a query value, which Retrofit URL-encodes.
     */
    @PUT("updateprofileImage")
    Call<Object> updateProfileImage(
            @Query("mRegno") int regNo,
            @Query("ImagePath") String image);

    @GET("getuserprofile")
    Call<Profile.ProfileResponse> getprofile(
            @Query("mRegno") int regNo);

    /**
     * The user id and password are sent as the uid and Pas query parameters of a GET.
     */
    @GET("_login")
    Call<User.LoginResponse> getLoginResult(
            @Query("uid") String uid,
            @Query("Pas") String password);

    /**
     * Changes the security password from old to new. The login password uses the separate
     * ChangePass endpoint below.
     */
    @PUT("ChangeEPassword")
    Call<PasswordResponses.ChangeEPasswordResponse> changeSecurityPassword(
            @Query("mRegno") int regNo,
            @Query("oldepass") String oldPassword,
            @Query("newepass") String newPassword
    );

    @GET("_payoutincentive")
    Call<Incentive.IncentiveResponse> getIncentive(
            @Query("mRegno") int regNo
    );

    @GET("_newsdetails")
    Call<News.NewsResponse> fetchNeews();

    @GET("_Bank")
    Call<BankName.BankDetailsResponse> getBankname();

    @PUT("ChangePass")
    Call<PasswordResponses.ChangePasswordResponse> changeLoginPassword(
           @Query("mRegno") int regNo,
            @Query("oldloginpass") String oldPassword,
            @Query("newloginpass") String newPassword
            );

    /**
     * Declared with an Object result, so Gson returns whatever generic structure the JSON reply
     * holds, such as maps or lists.
     */
    @POST("_ServiceRequestins")
    Call<Object> sendRequest(
            @Query("regno") String regNo,
            @Query("Mobile") String mobile,
            @Query("Address") String address,
            @Query("Sid") int serviceId
    );

    @GET("_Services")
    Call<Service.ServicesResponse> getService();

    /**
     * Requests a reset for the given mobile number and returns an OtpResetResponse.
     */
    @GET("_OtpResetPass")
    Call<PasswordResponses.OtpResetResponse> sendPass(@Query("mobileno") String mobile);

    @GET("GetInformation")
    Call<Information.InformationResponse> getDetail(@Query("mRegno") String regNo);

    /**
     * Available pins for a member, filtered by the etype number passed through as given.
     */
    @GET("_AvailableEpin")
    Call<EpinDetail.EpinDetailResponse> getEpinList(@Query("mRegno") int regNo,
                                        @Query("etype") int etype
    );

    /**
     * Quantity, request date and amount are strings, so callers must format them before the call.
     * The kit is an int id.
     */
    @POST("EpinRequest")
    Call<EpinRequestReply> requestEpin(@Query("mRegno") int regNo,
                                        @Query("Kid") int kid,
                                        @Query("Qnty") String qnty,
                                        @Query("ReqDate") String reqDate,
                                        @Query("BankName") String bankName,
                                        @Query("Comment") String comment,
                                        @Query("Amount") String amount,
                                        @Query("PaymentMode") String paymentMode
    );

    @GET("_BinaryTree")
    Call<BinaryTree.BinaryTreeResponse> getBinaryChild(@Query("mRegno") String regNo);

    @GET("MemberDetails")
    Call<MemberDetails.MemberDetailsResponse> getNetworkModel(@Query("mRegno") String regNo);

    @GET("GetServicesRequest")
    Call<ServiceRequest.ServiceRequestResponse> getServiceRequests(@Query("regno") String regNo);

    @GET("_Kit")
    Call<KitDetail.KitDetailsResponse> getKitList();

    /**
     * Registration sends every form field, including the password, as query parameters. State and
     * City are numeric ids while the other fields are strings.
     */
    @POST("customerReg")
    Call<CustomerRegistrationResponse> registerCustomer(
            @Query("gender") String gender,
            @Query("iCode") String introducerCode,
            @Query("fName") String fname,
            @Query("address") String address,
            @Query("pincode") String pincode,
            @Query("State") int state,
            @Query("City") int city,
            @Query("mobile") String mobile,
            @Query("emailid") String email,
            @Query("LName") String lname,
            @Query("side") String side,
            @Query("parent") String parent,
            @Query("dob") String dob,
            @Query("pass") String pass
    );

    /**
     * Contact form submission; its reply type is nested in CustomerRegistrationResponse.
     */
    @POST("ContactUs")
    Call<CustomerRegistrationResponse.ContactUsResponse> sendQuery(
            @Query("Name") String name,
            @Query("Email") String email,
            @Query("Phone") String phone,
            @Query("Message") String message
    );

    /**
     * Looks up the amount for a single kit id.
     */
    @GET("_KitAmount")
    Call<EpinRequestReply.KitAmountResponse> getKitAmount(
            @Query("KitID") int kitId);
}
