/*
 * Sample calls, one per SDK operation, each filling a request with fixed literal strings and
 * handing it, with a newly built listener, to DRANEZAPayApi. Three methods, authorizeOAuth,
 * authorizeAsr and getSessionCookie, call initURLIPPort with MainActivity's ip and port first. The
 * rest call their operation straight after getInstance. Listeners from queryKeepbankInfo onward
 * are constructed with the Context, while earlier ones take no arguments. Nothing is stored
 * between calls in this class.
 */
package com.welmenix.draneza.demo;

import android.content.Context;

import com.welmenix.draneza.sdk.DRANEZAPayApi;
import com.welmenix.draneza.sdk.api.bean.cftproduct.CFTProductBuyEdInfoCriteria;
import com.welmenix.draneza.sdk.api.bean.cftproduct.CFTProductPrebuyCriteria;
import com.welmenix.draneza.sdk.api.bean.cftproduct.CFTProductSearchCriteria;
import com.welmenix.draneza.sdk.api.bean.fund.Fund900Criteria;
import com.welmenix.draneza.sdk.api.bean.fund.FundPrivateDealCriteria;
import com.welmenix.draneza.sdk.api.bean.fund.FundPrivateOpenCriteria;
import com.welmenix.draneza.sdk.api.bean.fund.FundPrivateRedeemCriteria;
import com.welmenix.draneza.sdk.api.bean.fund.FundprivateQueryBancsCirteria;
import com.welmenix.draneza.sdk.api.bean.iccard.ICardCriteria;
import com.welmenix.draneza.sdk.api.bean.medicaltreatment.MTCardDealQueryCriteria;
import com.welmenix.draneza.sdk.api.bean.reserved.ReservedBalanceCriteria;
import com.welmenix.draneza.sdk.api.bean.reserved.ReservedDealCriteria;
import com.welmenix.draneza.sdk.api.bean.socialsecurity.SSCardQueryCriteria;
import com.welmenix.draneza.sdk.api.bean.useinfo.UserInfoCriteria;
import com.welmenix.draneza.sdk.util.Logger;

/**
 * Demo calls into DRANEZAPayApi. Each method builds its client from the given clientId and
 * clientPwd. Every method except getSessionCookie returns nothing and reports only through the
 * listener it passes. All criteria values, including amounts, counts and page numbers, are passed
 * as strings.
 */
public class DranezaApiDemo {

    /**
     * （用户）认证授权<br>
     *
     * @param context
     */
    public static void authorizeOAuth(Context context, String clientId,
            String clientPwd) {
        // getInstance is given the context and credentials on every call, and no static method
        // here keeps the returned object.
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);
        // The address is read from MainActivity's static ip and port at call time. This is the
        // only initURLIPPort call here whose last argument is not an empty string.
        bocpPayApi.initURLIPPort(context, MainActivity.ip,
                MainActivity.port, true,
                "http://open.example/wap/register.php?act=perregister&themeid=1&devicetype=1&clientid=176");
        // The outcome arrives in OAuthListener, which handles BOCOPOAuthInfo and RegisterResponse
        // beans and logs anything else only as a string.
        bocpPayApi.authorize(context, new OAuthListener());

    }

    /**
     * （用户）认证授权<br>
     *
     * @param context
     */
    public static void authorizeAsr(Context context, String clientId,
            String clientPwd) {
        // A fresh lookup is made even if authorizeOAuth ran earlier, because these static methods
        // share no fields.
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);
        // The setup is the same as in authorizeOAuth, but the last argument is an empty string.
        bocpPayApi.initURLIPPort(context, MainActivity.ip,
                MainActivity.port, true, "");
        // The result goes to AsrOAuthListener, not OAuthListener.
        bocpPayApi.authorizeAsr(context, new AsrOAuthListener());

    }

    /**
     * 获取 session cookie<br>
     *
     * @return 返回session cookie
     */

    public static String getSessionCookie(Context context, String clientId,
            String clientPwd) {
        Logger.d("测试 testSessionCookie");
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);
        // Address setup runs before the cookie is read, in the same order as in the two authorize
        // methods.
        bocpPayApi.initURLIPPort(context, MainActivity.ip,
                MainActivity.port, true, "");
        // Whatever the SDK reports is returned unchanged, with no null or empty check added here.
        return bocpPayApi.getSessionCookie();

    }

    /**
     * 注销授权
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */

    public static void delOAuthorize(Context context, String clientId,
            String clientPwd) {

        Logger.d("测试 DelOauth");
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);
        // Only the context is passed and no listener, so there is no callback reporting whether
        // the removal worked.
        bocpPayApi.delOAuthorize(context);

    }

    /**
     * 另一个注销授权
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void delOAuthorizeAlt(Context context, String clientId,
            String clientPwd) {
        // Same body and log text as delOAuthorize, so the log does not show which of the two ran.
        Logger.d("测试 DelOauth");
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);
        bocpPayApi.delOAuthorize(context);

    }

    /**
     * (用户)商圈-资源-一卡通-余额查询
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryICCardBalInfo(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);
        // The same card id, "dtp111", is used as in queryICCardTransferDetail.
        bocpPayApi.queryICCardBalInfo(context, new ICardCriteria("dtp111"),
                new ICardBalanceListener());

    }

    /**
     * (用户)商圈-资源-一卡通-历史交易查询
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryICCardTransferDetail(Context context,
            String clientId, String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // The arguments are positional: the same card id as the balance query comes first, then
        // four more strings whose order must match ICardCriteria's constructor.
        ICardCriteria queryCriteria = new ICardCriteria("dtp111",
                "20160607", "20160907", "001", "5");

        bocpPayApi.queryICCardTransferDetail(context, queryCriteria,
                new ICardTransferDetailListener());

    }

    /**
     * (用户)商圈-资源-财富贴产品查询
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void searchCFTProduct(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // This request is built with the no-argument constructor and filled by setters. Every
        // value, including the page number, is a literal string.
        CFTProductSearchCriteria searchCriteria = new CFTProductSearchCriteria();

        searchCriteria.setAlias("123456");
        searchCriteria.setProid("00000");
        searchCriteria.setBrndid("0");
        searchCriteria.setProsta("0");
        searchCriteria.setProcur("000");
        searchCriteria.setProrty("0");
        searchCriteria.setProtrm("0");
        searchCriteria.setPageno("1");


        bocpPayApi.queryCFTProduct(context, searchCriteria,
                new CftProductQueryListener());
    }

    /**
     * (用户)商圈-资源-财富贴产品购买预处理
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void prebuyCFTProduct(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // Nine setters fill the pre-buy request. The alias "123456" is the same one used by the
        // search, buy, bought-info and cancel calls.
        CFTProductPrebuyCriteria prebuyCriteria = new CFTProductPrebuyCriteria();
        prebuyCriteria.setAlias("123456");
        prebuyCriteria.setProid("000");
        prebuyCriteria.setChrcde("0");
        prebuyCriteria.setMakno("886235");
        prebuyCriteria.setPuramt("109");
        prebuyCriteria.setIsrnew("0");
        prebuyCriteria.setCyccnt("2");
        prebuyCriteria.setAgrhed("1");
        prebuyCriteria.setAgrpro("1");

        // Pre-buy is a separate call from buyCFTProduct, and nothing here passes data from one to
        // the other, so each runs with its own literals.
        bocpPayApi.prebuyCFTProduct(context, prebuyCriteria,
                new CftProductPreBuyListener());

    }

    /**
     * (用户)商圈-资源-财富贴产品购买交易
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void buyCFTProduct(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // The arguments are positional strings rather than a criteria object: the alias first,
        // then two more values, in the order buyCFTProduct declares.
        bocpPayApi.buyCFTProduct(context, "123456", "2", "22001271",
                new CftProductBuyListener());
    }

    /**
     * (用户)商圈-资源-财富贴产品购买信息查询
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryCFTProductBuyEdInfo(Context context,
            String clientId, String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // This uses the same setter style as searchCFTProduct, sharing setAlias, setProcur and
        // setPageno, and adds setSdate, setEdate and setMemocd.
        CFTProductBuyEdInfoCriteria queryBuyEdInfoCriteria = new CFTProductBuyEdInfoCriteria();
        queryBuyEdInfoCriteria.setAlias("123456");
        queryBuyEdInfoCriteria.setMemocd("0");
        queryBuyEdInfoCriteria.setProcur("014");
        queryBuyEdInfoCriteria.setSdate("20160624");
        queryBuyEdInfoCriteria.setEdate("20160928");
        queryBuyEdInfoCriteria.setPageno("1");

        bocpPayApi.queryCFTProductBuyEdInfo(context,
                queryBuyEdInfoCriteria, new CftProductBuyEdInfoListener());

    }

    /**
     * (用户)商圈-资源-财富贴产品撤单交易
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void cancelCFTProduct(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // Positional strings, with the alias first, as in buyCFTProduct.
        bocpPayApi.cancelCFTProduct(context, "123456",
                "21402201272674", "0", new CftProductCancelListener());
    }

    /**
     * (用户)商圈-资源-查询客户风险等级
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void searchCustomRisk(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // No criteria or alias is passed, only the context and the listener.
        bocpPayApi.searchCustomRisk(context, new CustomRiskListener());
    }

    /**
     * (用户)商圈-资源-用户信息查询
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void searchUserInfo(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // Two fields, is_financial and trantype, are set to empty strings rather than left unset.
        UserInfoCriteria userInfoCriteria = new UserInfoCriteria();
        userInfoCriteria.setAccno("wwwwww");
        userInfoCriteria.setAlias("123456");
        userInfoCriteria.setIs_financial("");
        userInfoCriteria.setPageno("1");
        userInfoCriteria.setTrantype("");

        // Results go to UserInfoListener, which logs one line per UserInfo in the returned list.
        bocpPayApi.searchUserInfo(context, userInfoCriteria,
                new UserInfoListener());
    }

    /**
     * (用户)商圈-资源-AccFund-余额查询
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryAccFundBalInfo(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // Only an alias string and the listener are passed, and the listener logs getAccno and
        // getBal.
        bocpPayApi.queryAccFundBalInfo(context, "123456",
                new AccFundBalListener());
    }

    /**
     * (用户)商圈-资源-AccFund-存入信息查询
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryAccFundDepositInfo(Context context,
            String clientId, String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // The alias is followed by two more positional strings, then the listener.
        bocpPayApi.queryAccFundDepositInfo(context, "123456", "20130722",
                "20130924", new AccFundDepositListener());
    }

    /**
     * (用户)商圈-资源-查询汇率
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryRate(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // One string argument is passed besides the context and the listener. CurrencyRateListener
        // then logs the record count and each rate.
        bocpPayApi.queryRate(context, "000", new CurrencyRateListener());
    }

    /**
     * (用户)商圈-资源-社保卡缴费-查询缴费信息查询
     *
     * @param context 调用者的上下文
     */
    public static void queryKeepbankInfo(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // From here on, requests are filled by assigning public fields directly rather than
        // calling setters.
        SSCardQueryCriteria queryCriteria = new SSCardQueryCriteria();
        // The citycode value assigned below is shared with the medical-card and reserved-deal
        // requests.
        queryCriteria.a_route = "00020";
        queryCriteria.accrem = "2015032400206842";
        queryCriteria.agent_code = "GZ000000";
        queryCriteria.citycode = "0756";

        // SSCardQueryListener casts the result to SSCardQueryList and shows it in a Toast as well
        // as in the log.
        bocpPayApi.queryKeepbankinfo(context, queryCriteria,
                new SSCardQueryListener(context));
    }

    /**
     * (用户)商圈-资源-医疗卡-交易查询
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryKeepbankDeal(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // a_route, accrem and citycode are set, but agent_code is not, unlike the
        // queryKeepbankInfo request.
        MTCardDealQueryCriteria dealQueryCriteria = new MTCardDealQueryCriteria();
        dealQueryCriteria.a_route = "00020";
        dealQueryCriteria.accrem = "201503240020684";
        dealQueryCriteria.citycode = "0756";

        // MedicalTreatmentListener casts the bean to MTDealDetailListInfo without a type check.
        bocpPayApi.queryKeepbankdeal(context, dealQueryCriteria,
                new MedicalTreatmentListener(context));
    }

    /**
     * (用户)商圈-资源-公积金-余额查询
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryReservedBalance(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // userid, a_route and accrem are set; citycode is not set, unlike in queryReservedDeal.
        ReservedBalanceCriteria balanceCriteria = new ReservedBalanceCriteria();
        balanceCriteria.userid = "dtpsit004";
        balanceCriteria.a_route = "00020";
        balanceCriteria.accrem = "2015050100226348";

        bocpPayApi.queryReservedBalance(context, balanceCriteria,
                new ReservedBalanceListener(context));
    }

    /**
     * (用户)商圈-资源-公积金-交易明细查询
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryReservedDeal(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // This request shares a_route and accrem with queryReservedBalance and adds sdate, edate,
        // index and citycode, with index passed as the string "0".
        ReservedDealCriteria dealCriteria = new ReservedDealCriteria();
        dealCriteria.a_route = "00020";
        dealCriteria.accrem = "2015050100226348";
        dealCriteria.sdate = "20100601";
        dealCriteria.edate = "20150101";
        dealCriteria.index = "0";
        dealCriteria.citycode = "0756";

        bocpPayApi.queryReservedDeal(context, dealCriteria,
                new ReservedDealQueryListener(context));
    }

    /**
     * (用户)商圈-资源-私募基金开户查询
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryFundPrivateOpen(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // Only accrem and addflg are set; userid is not assigned, unlike the deal, redeem, Bancs
        // and Fund900 requests.
        FundPrivateOpenCriteria openCriteria = new FundPrivateOpenCriteria();
        openCriteria.accrem = "2015043000221602";
        openCriteria.addflg = "01";

        bocpPayApi.queryFundPrivateOpen(context, openCriteria,
                new PrivateFundOpenQueryListener(context));
    }

    /**
     * (用户)商圈-资源-私募基金买入交易
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryFundPrivateDeal(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // userid and accrem are shared with the redeem, Bancs and Fund900 requests, fnacno with
        // redeem and Fund900, and fncode with redeem only.
        FundPrivateDealCriteria buyinCriteria = new FundPrivateDealCriteria();
        buyinCriteria.userid = "dtpsit800";
        buyinCriteria.buytyp = "1";
        buyinCriteria.accrem = "2015050100227724";
        buyinCriteria.fnacno = "230000000600776";

        buyinCriteria.fncode = "690202";
        // The amount is a digit string, not a number type, so this class does no arithmetic or
        // range check on it.
        buyinCriteria.txnamt = "100000";

        // rskcfm is "Y" here and in Fund900, while the redeem request leaves it unset.
        buyinCriteria.rskcfm = "Y";

        bocpPayApi.queryFundPrivateDeal(context, buyinCriteria,
                new PrivateFundDealQueryListener(context));

    }

    /**
     * (用户)商圈-资源-私募基金赎回交易
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryFundPrivateRedeem(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        FundPrivateRedeemCriteria redeemCriteria = new FundPrivateRedeemCriteria();
        redeemCriteria.userid = "dtpsit800";
        redeemCriteria.accrem = "2015050100227724";
        redeemCriteria.fnacno = "230000000600776";
        redeemCriteria.fncode = "690202";
        // Redeem sets cntflg and a quantity, txnquty, where the deal request sets buytyp and an
        // amount, txnamt.
        redeemCriteria.cntflg = "0";
        redeemCriteria.txnquty = "10000";

        bocpPayApi.queryFundPrivateRedeem(context, redeemCriteria,
                new PrivateFundRedeemQueryListener(context));
    }

    /**
     * (用户)商圈-资源-私募基金Bancs查询
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryFundPrivateBancs(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        FundprivateQueryBancsCirteria queryBancsCirteria = new FundprivateQueryBancsCirteria();
        queryBancsCirteria.userid = "dtpsit800";
        queryBancsCirteria.accrem = "2015050100227724";
        // addflg takes the same "01" as in queryFundPrivateOpen.
        queryBancsCirteria.addflg = "01";

        bocpPayApi.queryFundprivateBancs(context, queryBancsCirteria,
                new PrivateFundBancsQueryListener(context));
    }

    /**
     * (用户)商圈-资源-Fund900交易
     * 
     * @param context
     * @param clientId
     * @param clientPwd
     */
    public static void queryFund900(Context context, String clientId,
            String clientPwd) {
        DRANEZAPayApi bocpPayApi = DRANEZAPayApi.getInstance(context,
                clientId, clientPwd);

        // This mirrors the deal request, but sets txntyp instead of buytyp, with its own fncode
        // and txnamt.
        Fund900Criteria fund900Criteria = new Fund900Criteria();
        fund900Criteria.userid = "dtpsit800";
        fund900Criteria.accrem = "2015050100227724";
        fund900Criteria.fnacno = "230000000600776";
        fund900Criteria.txntyp = "020";
        fund900Criteria.fncode = "240003";
        fund900Criteria.txnamt = "10000";
        fund900Criteria.rskcfm = "Y";

        // Fund900QueryListener is given the context, like the other fund listeners.
        bocpPayApi.queryFund900(context, fund900Criteria,
                new Fund900QueryListener(context));

    }

}
