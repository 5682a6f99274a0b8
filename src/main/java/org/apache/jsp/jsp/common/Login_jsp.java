/*
 * Renders the HTML sign-in page. It chooses between a one-step form that posts username, password
 * and optional captcha to j_security_check, and a first step that posts only a username to
 * VerifyUser when REST API authentication is enabled. _jspService reads the locale, licence flags,
 * admin personalization settings and the request attributes login_status, isUserVerified,
 * j_username and loginName. Those values decide the body class and onload script, the "login as"
 * tiles, the alert box, the logo, the captcha block and the hints. The two escape helpers guard
 * request-derived names before they reach HTML text or a JavaScript string. _jspInit fills the two
 * instance fields once, before any request, and every request gets its own PageContext, which is
 * released in the finally block.
 */
package org.apache.jsp.jsp.common;

import com.adventnet.authentication.util.AuthUtil;
import com.manageengine.ads.fw.captcha.CaptchaUtil;
import com.manageengine.ads.fw.i18n.ADSResourceBundle;
import com.manageengine.ads.fw.i18n.I18N;
import com.manageengine.ads.fw.i18n.I18NUtil;
import com.manageengine.ads.fw.util.CommonUtil;
import com.manageengine.o365.server.admin.Office365Handler;
import com.manageengine.o365.server.admin.PersonalizeHandler;
import com.manageengine.o365.server.admin.ProductHandler;
import com.manageengine.o365.server.authentication.AuthConstants;
import com.manageengine.o365.server.authentication.account.RoleHandler;
import com.manageengine.o365.server.license.LicenseHandler;
import com.manageengine.o365.server.license.LicenseManager;

import java.util.Locale;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

public final class Login_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Shared JSP factory: _jspInit uses it for the application context, and each request uses it to
   * get and then release its PageContext.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Holds one entry, the included captcha page path with a timestamp. Only the static block
   * assigns it, and getDependants hands it to the Jasper runtime.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Package and class import sets that getPackageImports and getClassImports report to the Jasper
   * runtime. The static block fills them once and they are never changed afterwards.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // Capacity 1 because exactly one dependant is stored.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/adsf/jsp/common/Captcha.jsp", Long.valueOf(1577210716000L));
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_classes = new java.util.HashSet<>();
    _jspx_imports_classes.add("com.manageengine.ads.fw.captcha.CaptchaUtil");
    _jspx_imports_classes.add("com.manageengine.ads.fw.i18n.I18NUtil");
    _jspx_imports_classes.add("com.adventnet.authentication.util.AuthUtil");
    _jspx_imports_classes.add("com.manageengine.o365.server.admin.Office365Handler");
    _jspx_imports_classes.add("com.manageengine.o365.server.authentication.account.RoleHandler");
    _jspx_imports_classes.add("com.manageengine.o365.server.authentication.AuthConstants");
    _jspx_imports_classes.add("com.manageengine.ads.fw.i18n.ADSResourceBundle");
    _jspx_imports_classes.add("com.adventnet.authentication.PAM");
    _jspx_imports_classes.add("com.manageengine.o365.server.admin.ProductHandler");
    _jspx_imports_classes.add("com.manageengine.o365.server.license.LicenseHandler");
    _jspx_imports_classes.add("java.util.Locale");
    _jspx_imports_classes.add("org.json.JSONObject");
    _jspx_imports_classes.add("com.manageengine.ads.fw.i18n.I18N");
    _jspx_imports_classes.add("com.manageengine.o365.server.admin.PersonalizeHandler");
    _jspx_imports_classes.add("com.manageengine.o365.server.license.LicenseManager");
    _jspx_imports_classes.add("java.util.UUID");
    _jspx_imports_classes.add("com.manageengine.ads.fw.util.CommonUtil");
  }

  /**
   * Both fields are set in _jspInit and stay null until the container calls it.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself rather than a copy, so every caller sees the same shared
   * instance.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Escapes all five HTML-special characters, so the result can sit in element text or in a
   * single- or double-quoted attribute. For example, <a href='x'> becomes &lt;a
   * href=&#39;x&#39;&gt;. Null in gives null out.
   */
  private static String escapeHtml(String value) {
    if (value == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Each input character is examined once and its replacement goes straight to the builder, so
      // '&' produced by another entity is never escaped a second time.
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  private static String escapeJsString(String value) {
    if (value == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
        sb.append(c);
      } else {
        sb.append(String.format("\\u%04x", (int) c));
      }
    }
    return sb.toString();
  }

  /**
   * Called once by HttpJspBase during servlet init, before any request reaches _jspService.
   */
  public void _jspInit() {
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
  }

  public void _jspDestroy() {
  }

  /**
   * Builds the whole page in one pass. Server-side flags are computed first, and the markup is
   * then written in document order. Each branch must close the HTML attribute or element it
   * opened, because later writes assume a well-formed position.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

final java.lang.String _jspx_method = request.getMethod();
// Any method other than GET, POST or HEAD gets a 405 with no body. The one exception is an error
// dispatch, so that a request forwarded here as an error page still renders whatever its method.
if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET POST or HEAD");
return;
}

final javax.servlet.jsp.PageContext pageContext;
javax.servlet.http.HttpSession session = null;
final javax.servlet.ServletContext application;
final javax.servlet.ServletConfig config;
javax.servlet.jsp.JspWriter out = null;
final java.lang.Object page = this;
javax.servlet.jsp.JspWriter _jspx_out = null;
javax.servlet.jsp.PageContext _jspx_page_context = null;


try {
      response.setContentType("text/html");
      // The arguments are: no error page, session required (so getSession below creates one if
      // needed), an 8192-char buffer, and autoflush. The buffer lets the catch block discard
      // partial output if nothing has been committed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      	null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was created with a session required, session is non-null here;
      // the captcha block later reads an attribute from it.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n");
      out.write("<!DOCTYPE html>\n");
      out.write("<html><head><!--IE Browser Fix - Dont add this in other places-->\n");
      out.write("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=100\" /><meta name=\"O365_LOGIN_PAGE\" content=\"O365_LOGIN_PAGE\" />\n");
      out.write("<link rel=\"stylesheet\" href=\"/webclient/assets/webclient.css?bN=4323\"/><link rel=\"stylesheet\" href=\"/webclient/assets/app1.css?bN=4323\"/>");
      out.write("<link rel=\"stylesheet\" href=\"/webclient/assets/app2.css?bN=4323\"><link rel=\"stylesheet\" href=\"/styles/adsf/common/captcha.css?bN=4323\"><link rel=\"stylesheet\" href=\"/webclient/assets/app_developer.css?bN=4323\"/>");//No I18N
      out.write("<link rel=\"stylesheet\" href=\"/webclient/assets/jquery.bxslider.css?bN=4323\"/>");//No I18N
      out.write("<script type=\"text/javascript\" src=\"/webclient/vendor/js/jquery.js?bN=4323\"></script>");//No I18N
      out.write("<script type=\"text/javascript\" src=\"/webclient/vendor/js/jquery.bxslider.min.js?bN=4323\"></script>");//No I18N
      out.write("<script type=\"text/javascript\" src=\"/webclient/vendor/js/icheck.min.js?bN=4323\"></script>");//No I18N
      out.write("<script type=\"text/javascript\" src=\"/webclient/vendor/js/login-cookies.js?bN=4323\"></script>");//No I18N
      out.write("<script type=\"text/javascript\" src=\"/webclient/vendor/js/bootstrap.js?bN=4323\"></script>");//No I18N
      out.write("<script language=\"JavaScript\" src=\"/adsf/js/common/jquery/jquery-1.8.1.min.js?bN=4323\" type=\"text/javascript\"></script>");//No I18N
      out.write("<script type=\"text/javascript\" language=\"JavaScript\"  src=\"/adsf/js/common/AudioCaptcha.js?bN=4323\"></script>");
      // On document ready, the client script fixes the captcha image size at 109x36, turns on
      // tooltips and opens the feature page in a new tab whenever a slider link gets focus. It
      // then blurs the link so the focus does not fire again at once.
      out.write("<script type=\"text/javascript\">$(document).ready(function(){\n");
      out.write("$('#hipImg').attr('height',36).attr('width',109);//No I18N\n");
      out.write("$('[data-toggle=\"tooltip\"]').tooltip();   \n");//No I18N
      out.write("$(\".slider-link\").on('focus',function(e){\n");//No I18N
      out.write("window.open(\"https://www.vendor.example/office365-management-reporting/features.html?prd=login\",\"_blank\");\n");//No I18N
      out.write("document.activeElement.blur();\n");//No I18N
      out.write("});\n");
      out.write("});\n");
      // jQuery.noConflict hands $ back to whatever value it held before the last-loaded jQuery
      // file ran, and adsjQuery keeps a handle to that last-loaded copy.
      out.write("var adsjQuery = jQuery.noConflict();\n");
      out.write("self.insideAppsPane=true;\n");
      // The tile links call loginUser, which fills both credential fields and submits the form
      // named login at once. setUserName only prefills the username and moves focus to the
      // password field; the body onload and the tiles call it.
      out.write("function loginUser(user,password)\n");
      out.write("{\n");
      out.write("$(\"#j_username\").val(user);//No I18N\n");
      out.write("$(\"#j_password\").val(password);//No I18N\n");
      out.write("$('form[name=\"login\"]').submit();//No I18N\n");
      out.write("}\n");
      out.write("function setUserName(userName)\n");
      out.write("{\n");
      out.write("$(\"#j_username\").val(userName);//No I18N\n");
      out.write("$(\"#j_password\").focus();//No I18N\n");
      out.write("}</script>");
      out.write("<script language=\"JavaScript\" src=\"/adsf/js/common/JumpTo.js?bN=4323\" type=\"text/javascript\"></script>");
      out.write("<script language=\"JavaScript\" src=\"/adsf/js/common/security-core.js?bN=4323\" type=\"text/javascript\"></script>");
      out.write("<script language=\"JavaScript\" src=\"/adsf/js/common/security-url-validator.min.js?bN=4323\" type=\"text/javascript\"></script>");
      out.write("<script language=\"JavaScript\" src=\"/adsf/js/common/sso/CustomSSO.js?bN=4323\" type=\"text/javascript\"></script>");
      out.write("<script language=\"JavaScript\" src=\"/adsf/js/common/WindowHandler.js?bN=4323\" type=\"text/javascript\"></script>");
	
		//Conditions to enable/display login as tiles
		Locale locale = PersonalizeHandler.getAdminLocale();
		// The admin locale is tried first, then the product locale. Either one equal to "--_--"
		// (compared ignoring case) is replaced by the browser's request locale. Example: admin
		// locale null and product locale "--_--" gives request.getLocale().
		if(locale == null)
		{
			locale = I18NUtil.getProductLocale();
			locale = locale.toString().equalsIgnoreCase("--_--") ? request.getLocale() : locale;
		}
		else if(locale.toString().equalsIgnoreCase("--_--"))
		{
			locale = request.getLocale();
		}
		// This bundle supplies every translated string on the page except those in the captcha
		// block, which takes its own bundle from the request further down.
		ADSResourceBundle rb = I18N.getInstance().getBundle(locale);
		
		boolean allowTechnicianPromotion = true;
		boolean isAnyTechnicianDeletedByUser = false;
		
		LicenseManager.getInstance();
		// Under a restricted UI, the tiles are allowed only when the module map has a DELEGATION
		// key. Without the restriction, allowTechnicianPromotion stays true.
		if(LicenseManager.uiRestricted)
		{
			allowTechnicianPromotion = LicenseManager.moduleVsMenu.containsKey("DELEGATION");
		}
		//if any technician was deleted then hide the login as widget
		isAnyTechnicianDeletedByUser = PersonalizeHandler.isAnyTechnicianDeletedByUser();
		// Id of the built-in admin account in the authentication domain. It keys the
		// personalization settings read below.
		Long userId = AuthUtil.getUserId("admin",AuthConstants.O365_AUTHENTICATION);
		boolean isPasswordChanged = RoleHandler.isAdminPwdChanged(); //To check if the admin password has been changed already or not
		// Boolean.valueOf(String) is true only for "true" in any case; a null or any other text
		// gives false.
		Boolean isAWSImage = Boolean.valueOf(CommonUtil.getProductParamValue(CommonUtil.getProductId(),"IS_AWS_IMAGE"));
		
		JSONObject settings = PersonalizeHandler.getPersonalizeSettings(userId); //To get the complete admin settings
	    // JSONObject.getBoolean throws if the key is missing or its value is neither a boolean nor
	    // the text "true" or "false", so the settings must carry this key.
	    Boolean isForgetPwdEnabled = settings.getBoolean("ENABLE_FORGOT_PWD"); //To check if the forget password feature is enabled or not.
	    Boolean isRememberMeEnabled = settings.getBoolean("ENABLE_REMEMBER_ME"); //To check if the Remember me feature is enabled or not.
		// alertStatus fills the hidden alert box and is also passed as the message argument to
		// validateLogin or validateUsername when the form is submitted.
		String alertStatus = rb.getString("o365.login_page.status.empty_username_password"); //TO display the empty login status message
		
		
		String captchaStatus = rb.getString("ads_common_alert_valid_captcha"); //TO display the wrong captcha status message
		
		String logoPath = ""; //initially value initialize to empty. 
		//It is checked below if the path is retreived then set the logopath value. 
		//If the path is default then show the O365 text logo.
		if(settings.has("LOGO_PATH"))
		{
			logoPath = settings.getString("LOGO_PATH"); //get the logo path
			if(logoPath.equalsIgnoreCase("images/o365-logo.gif"))
			{
				logoPath = ""; //if the default logo path is then make the path value as empty
			}
			else
			{
				logoPath = "\\"+ProductHandler.getDefaultWebappContext()+"\\" + logoPath;
			}
		}
		String loginStatus = null;
		String statusStyle = "display:none"; //By Default hide the status message
		// login_status holds a bundle key, not display text, so it is translated through rb.
		// statusStyle is read only in the branch that renders loginStatus.
		if(request.getAttribute("login_status") != null) //if status message exists then show the status message
		{
			loginStatus = rb.getString(request.getAttribute("login_status").toString()); //get translated value of the returned status from login
			statusStyle = "display:block"; //show the status message
		}
		
		boolean isRestAPIAuthEnabled = Office365Handler.isRestAPIAuthEnabled();
		
		boolean isUserVerified = false;
		
		if(request.getAttribute("isUserVerified") != null)
		{
			// Only the text "true" (any case) sets the flag; any other attribute value leaves it
			// false.
			isUserVerified = Boolean.valueOf(request.getAttribute("isUserVerified").toString());
		}
		
		String userName = null;
		
		// The username attribute decides the greeting, the onload prefill and whether j_username
		// below is a hidden or a text field.
		if(request.getAttribute("j_username") != null)
		{
			userName = request.getAttribute("j_username").toString();
		}
		
		String loginName = null;
		
		if(request.getAttribute("loginName") != null)
		{
			loginName = request.getAttribute("loginName").toString();
		}
		
		Boolean isLicensePurchased = LicenseHandler.isLicensePurchased();
		
		// Each render with REST API authentication on stores a fresh random UUID in the session,
		// overwriting the previous one.
		if(isRestAPIAuthEnabled)
		{
			request.getSession().setAttribute("VERIFY_USER_UUID", UUID.randomUUID().toString());
		}
	
      out.write("\n");
      // validateUsername retargets the first form to webclient/VerifyUser when the page URL
      // contains AppsHome.do. A blank username shows the alert with the given message and blocks
      // the submit; otherwise the field is trimmed before posting.
      out.write("<script type=\"text/javascript\">function validateUsername(message)\n");
      out.write("{\n");
      out.write("if(document.URL.indexOf(\"AppsHome.do\") != -1)\n");
      out.write("{\n");
      out.write("document.forms[0].action = \"webclient/VerifyUser\";\n");
      out.write("}\n");
      out.write("var userName = $('#userName').val(); //No I18N\n");
      out.write("if(userName =='' )\n");
      out.write("{\n");
      out.write("$('#ALERT_STATUS_MSG').html(message);//No I18N\n");
      out.write("$('#ALERT_STATUS').addClass('show');//No I18N\n");
      out.write("return false;\n");
      out.write("}\n");
      out.write("$('#userName').val(userName.trim());\n");
      out.write("return true;\n");
      out.write("}\n");
      // validateLogin blocks the submit when either field is empty. The captcha check runs only
      // when a DIGEST field exists, which is the case only when hideCap is 0 in the captcha block
      // below.
      out.write("function validateLogin(message)\n");
      out.write("{\n");
      out.write("let userName = $('#j_username').val(); //No I18N\n");
      out.write("let pwd = $('#j_password').val(); //No I18N\n");
      out.write("if(userName =='' || pwd=='')\n");
      out.write("{\n");
      out.write("$('#ALERT_STATUS_MSG').html(message);//No I18N\n");
      out.write("$('#ALERT_STATUS').addClass('show');//No I18N\n");
      out.write("return false;\n");
      out.write("}\n");
      out.write("if(typeof document.login.DIGEST != 'undefined' && !validateCaptcha(document.login.DIGEST))\n");
      out.write("{\n");
      out.write("$('#ALERT_STATUS_MSG').html('");
      out.print(captchaStatus);
      out.write("'); //NO I18N\n");
      out.write("$(\"#ALERT_STATUS\").addClass('show');//No I18N\n");
      out.write("return false;\n");
      out.write("}\n");
      out.write("return true;\n");
      out.write("}</script>");
      out.write("<title>");
      out.print(rb.getString("o365.jsp.title.o365managerplus"));
      out.write("</title>");
      out.write("\n");
      out.write("<link rel=\"icon\" type=\"image/x-icon\" href=\"images/o365-favicon.ico\"></head>");
      out.write("<body ");
 // The body tag has three outcomes. With REST authentication off and no verified user, it gets
 // o365-login-bg plus an onload that either prefills 'admin' (AWS image, password unchanged) or
 // calls getCookie with "true" or "false". Otherwise it gets mfa-login, plus technician-mode when
 // a licence is purchased.
 if(!(isRestAPIAuthEnabled) && !(isUserVerified)){
      out.write(" class=\"o365-login-bg\" onload=\"");
if(isAWSImage && !isPasswordChanged){ 
      out.write("setUserName('admin')");
} else{
      out.write("getCookie('");
      // print(boolean) writes the literal text true or false into the quoted argument.
      out.print(isPasswordChanged);
      out.write("')");
}
      out.write('"');
      out.write(' ');
} else{
      out.write(" class=\"o365-login-bg mfa-login");
 if(isLicensePurchased) {
      out.write(" technician-mode\"");
} else {
      out.write('"');
} }
 // This runs after both branches, but the first branch requires isUserVerified to be false, so the
 // body never receives two onload attributes.
 if(isUserVerified){
      out.write(" onload=\"setUserName('");
      out.print(escapeJsString(userName));
      out.write("');\"");
} 
      out.write(' ');
      out.write(' ');
      out.write('>');

	// The tiles appear only while the admin password is unchanged, REST authentication is off,
	// delegation is allowed and no technician has been deleted. If any of these fails, the whole
	// block is skipped.
	if(!isPasswordChanged && !isRestAPIAuthEnabled && allowTechnicianPromotion && !isAnyTechnicianDeletedByUser)
	{
      out.write("\n");
      out.write("<div class=\"o365-login-as\"><div class=\"login-as-header\">");
      out.print(rb.getString("o365.login_page.text.login_as"));
      out.write("</div><div class=\"login-as-body o365-pr-10\"><ul><li><i class=\"o365-icon icn-user-3star\"></i> <div class=\"r-cont\"><span class=\"r-link\"> <a href=\"#\" onclick=\"javascript:");
 // On a non-AWS image a tile submits the form at once with its username and the password admin. On
 // an AWS image it only prefills the username, leaving the password to the user.
 if(!isAWSImage){ 
      out.write("loginUser('helpdesk','admin')");
} else{ 
      out.write("setUserName('helpdesk')");
} 
      out.write('"');
      out.write('>');
      out.print(rb.getString("o365.login_page.text.help_desk_associate")
      );
      out.write("</a> </span><span class=\"r-typ\"> ");
      out.print(rb.getString("o365.login_page.text.reset_password"));
      out.write(" </span></div></li><li ><i class=\"o365-icon icn-user-2star\"></i> <div class=\"r-cont\"><span class=\"r-link\"> <a href=\"#\" onclick=\"javascript:");
 if(!isAWSImage){ 
      out.write("loginUser('hrassociate','admin')");
} else{ 
      out.write("setUserName('hrassociate')");
} 
      out.write('"');
      out.write('>');
      out.print(rb.getString("o365.login_page.text.hr_associate"));
      out.write("</a> </span><span class=\"r-typ\"> ");
      out.print(rb.getString("o365.login_page.text.modify_accounts"));
      out.write(" </span></div></li><li ><i class=\"o365-icon icn-user-1star\"></i> <div class=\"r-cont\"><span class=\"r-link\"> <a href=\"#\" onclick=\"javascript:");
 if(!isAWSImage){ 
      out.write("loginUser('operator','admin')");
} else{ 
      out.write("setUserName('operator')");
} 
      out.write('"');
      out.write('>');
      out.print(rb.getString("o365.login_page.text.hd_operator"));
      out.write("</a> </span><span class=\"r-typ\"> ");
      out.print(rb.getString("o365.login_page.text.office365_reports"));
      out.write(" </span></div></li></ul></div><div class=\"login-as-footer\"><i class=\"o365-inline-icon icn-login-help\"></i><span>");
      out.print(rb.getString("o365.login_page.text.disappear_text"));
      out.write("</span></div></div>");
} 

	// There are two alert variants. With a login status, the box is rendered visible through the
	// show class and display:block. Otherwise it is hidden with alertStatus as its text, and the
	// validate functions reveal it by adding show. Both keep the ids ALERT_STATUS and
	// ALERT_STATUS_MSG that the client scripts target.
	if(loginStatus!=null){
      out.write("\n");
      out.write("<div id=\"ALERT_STATUS\" class=\"mini-status-alert status-alert status-has-parent status-alert-danger alert-dismissible show ");
 // A message longer than 60 chars adds the medium-width class; for example, a 61-char status gets
 // status-alert-md and a 60-char one does not.
 if(loginStatus.length()>60){ 
      out.print("status-alert-md");
} 
      out.write("\" role=\"alert\"  style=\"");
      out.print(statusStyle);
      out.write("\">\n");
      out.write("<div class=\"o365-align-center\"><button type=\"button\" class=\"close\" data-dismiss=\"alert\" aria-label=\"Close\"  onclick=\"hideAlert()\">\n");
      out.write("<span aria-hidden=\"true\">&times;</span>");
      out.write("\n");
      out.write("</button>\n");
      out.write("<i class=\"o365-inline-icon icn-mini-status-alert-incorrect\"></i><span class=\"o365-space-1\"></span><span id=\"ALERT_STATUS_MSG\" class=\"text-md o365-text-color-default\">");
      out.print(loginStatus);
      out.write("</span></div></div>");
}else { 
      out.write("\n");
      out.write("<div class=\"mini-status-alert status-alert status-has-parent status-alert-danger alert-dismissible");
 if(alertStatus.length()>60){ 
      out.print(" status-alert-md");
} 
      out.write("\" role=\"alert\" style=\"display:none\" id=\"ALERT_STATUS\">\n");
      out.write("<div class=\"o365-align-center\"><button type=\"button\" class=\"close\" data-dismiss=\"alert\" aria-label=\"Close\" onclick=\"hideAlert()\">\n");
      out.write("<span aria-hidden=\"true\">&times;</span>");
      out.write("\n");
      out.write("</button>\n");
      out.write("<i class=\"o365-inline-icon icn-mini-status-alert-incorrect\"></i>\n");
      out.write("<span class=\"o365-space-1\"></span> <span id=\"ALERT_STATUS_MSG\">");
      out.print(alertStatus);
      out.write("</span></div></div>");
}
      out.write("\n");
      // hideAlert ignores its argument and hides every mini-status-alert, removing show and
      // setting display none.
      out.write("<script type=\"text/javascript\">function hideAlert(element){\n");
      out.write("//console.log('hiding');\n");
      out.write("$('.mini-status-alert').removeClass('show');\n");
      out.write("$('.mini-status-alert').hide();\n");
      out.write("}</script>");
      out.write("<!-- login inputs -->\n");
      out.write("<div class=\"o365-login-container\"><div class=\"login-logo\">");
 // An empty path shows the bundled logo image; any other path becomes a CSS background URL. It is
 // wrapped in &quot; entities because the style attribute itself is double-quoted.
 if(logoPath.equals("")) {
      out.write("\n");
      out.write("<div class=\"product-logo\" id=\"product-logo\" ><img src=\"images/o365-logo-w.png?bN=4323\" alt=\"o365.common.text.o365managerplus\" title=\"Examplesoft O365 Manager Plus\"></div>");
}else{
      out.write("\n");
      out.write("<div class=\"product-logo\" id=\"product-logo\" style=\"background:url(&quot;");
      out.print(logoPath);
      out.write("&quot;)no-repeat center;\" ></div>");
} 
      out.write("</div>");
      out.write("<div class=\"login-inner-wrapper\">");
 // Picks the form. With REST authentication on and either no username or no verified flag, the
 // page posts only a username to VerifyUser. Otherwise it renders the credential form. Example:
 // REST on, isUserVerified true and userName "jo" give the credential form with a hidden
 // j_username; with REST off the credential form always renders.
 if((isRestAPIAuthEnabled) && (userName == null || (!isUserVerified))) { 
      out.write("\n");
      out.write("<form method='post' name='login' name='VerifyUser' action='VerifyUser' onsubmit=\"return validateUsername('");
      out.print(alertStatus);
      out.write("')\">");
      out.write("<div class=\"login-wrap open\"><div class=\"login-header\"><i class=\"o365-icon icn-login-user\"></i>");
      out.print(rb.getString("o365.login_page.text.sign_in"));
      out.write("\n");
      out.write("<div class=\"login-caret\"></div></div><ul><li class=\"login-user-greet ");
 // The greeting line opens only when loginName was set. escapeHtml keeps a name that came from a
 // request attribute from being read as markup.
 if(loginName != null){ 
      out.write("open");
} 
      out.write("\"><span class=\"login-greet\">");
      out.print(rb.getString("o365.login_page.text.hello"));
      out.write("</span> <i>");
      out.print(escapeHtml(loginName));
      out.write("</i></li><li class=\"lpswdShowed\"><input type=\"text\" name=\"userName\" id=\"userName\" autocomplete=\"off\" autofocus class=\"linput\" placeholder='");
      out.print(rb.getString("o365.common.text.small.username"));
      out.write("'/><span class=\"add-on\"> <i class=\"form-icn-user\"></i> </span></li><li class=\"btn-login\"><input type=\"submit\" class=\"btn btn-primary\" value=\"");
      out.print(rb.getString("o365.login_page.continue"));
      out.write("\" /></li></ul></div>");
      out.write("\n");
      // Both forms post the same two hidden fields: the rule name Authenticator and the
      // authentication domain constant.
      out.write("<input type=\"hidden\" name=\"");
      out.print("AUTHRULE_NAME");
      out.write("\" value=\"Authenticator\"><input type=\"hidden\" name=\"domainName\" id=\"domainName\" value=\"");
      out.print(AuthConstants.O365_AUTHENTICATION);
      out.write("\"></form>");
} else { 
      out.write("\n");
      out.write("<form method='post' name='login' action='");
      // encodeURL adds the session id to the URL when the client is not using cookies, so the
      // container's standard form-login target j_security_check sees the same session.
      out.print(response.encodeURL("j_security_check"));
      out.write("' onsubmit=\"return validateLogin('");
      out.print(alertStatus);
      out.write("')\">");
      out.write("<div class=\"login-wrap open\"><div class=\"login-header\"><i class=\"o365-icon icn-login-user\"></i>");
      out.print(rb.getString("o365.login_page.text.sign_in"));
      out.write("\n");
      out.write("<div class=\"login-caret\"></div></div><ul><li class=\"login-user-greet ");
 // For a verified user the greeting opens and j_username becomes a hidden input. The body onload
 // fills it through setUserName, so only the password is typed.
 if(userName != null && isUserVerified){ 
      out.write("open");
} 
      out.write("\"><span class=\"login-greet\">");
      out.print(rb.getString("o365.header.tab_component.text.hello"));
      out.write(",</span> <i>");
      out.print(escapeHtml(userName));
      out.write("</i></li>");
 if(userName != null && isUserVerified){ 
      out.write("<li><input type=\"hidden\" name=\"");
      out.print("j_username");
      out.write("\" id=\"");
      out.print("j_username");
      out.write("\" autocomplete=\"off\" /></li>");
} else{ 
      out.write("<li><input type=\"text\" name=\"");
      out.print("j_username");
      out.write("\" id=\"");
      out.print("j_username");
      out.write("\" autocomplete=\"off\" class=\"linput\" placeholder='");
      out.print(rb.getString("o365.common.text.small.username"));
      out.write("'/><span class=\"add-on\"> <i class=\"form-icn-user\"></i> </span></li>");
     } 
      out.write("<li><input type=\"password\" name=\"");
      out.print("j_password");
      out.write("\" id=\"");
      out.print("j_password");
      out.write("\" autocomplete=\"off\" class=\"linput\" placeholder='");
      out.print(rb.getString("o365.common.text.password"));
      out.write("'/><span class=\"add-on\"> <i class=\"form-icn-password\"></i> </span></li><li id=\"Login_Captcha\">");
      // The content of the included captcha page begins here and runs through the closing captcha
      // markup; it is written inside the Login_Captcha list item.
      out.write("\n");
      out.write("<META HTTP-EQUIV=\"PRAGMA\" CONTENT=\"NO-CACHE\">\n");
      out.write("\n");
      out.write("<script type=\"text/javascript\" language=JavaScript  src=\"adsf/js/common/AudioCaptcha.js?bN=ADSF_4222_M2\"></script>");
      out.write("<script type=\"text/javascript\" language=JavaScript  src=\"adsf/js/common/WindowHandler.js?bN=ADSF_4222_M2\"></script>");
      //  include file
String scheme = request.getScheme();
String host=request.getHeader("Host");
String context = request.getContextPath().toString();
String captchaUrl=scheme+"://"+ host+context+"/";
// The t parameter is the current millis modulo 1000 (0 to 999), so a fresh page asks for a new
// image rather than a cached one; for example, 1234567 ms gives t=567. audioUrl ends at t= because
// the client script appends getMilliseconds to it.
String imgUrl = "../static/hip?t="+System.currentTimeMillis()%1000;
String audioUrl = "../static/audio?t=";
String typeOfKey="text";
// A non-empty session attribute overrides the captcha parameter; only when it is null or "" is the
// IS_AUDIO_CAPTCHA_ENABLED parameter read.
String enAudioCaptcha = (String)session.getAttribute("audioCaptchaStatus");
if(enAudioCaptcha == null || enAudioCaptcha.equals("")) {
	enAudioCaptcha = CaptchaUtil.getCaptchaParam("IS_AUDIO_CAPTCHA_ENABLED");
}
// hideCap is 0 when captcha is enabled for this session and 1 otherwise. It is written out as a
// global that reloadCaptcha and playCaptcha check before touching captcha elements.
int hideCap = (CaptchaUtil.isCaptchaEnabled(session)) ? 0:1;
ADSResourceBundle capRb = I18N.getInstance().getBundle(request);
      out.write("<script>hideCap=");
      out.print(hideCap);
      out.write(";\n");
      // runonLoad creates a shared Web Audio context, falling back to the webkit-prefixed
      // constructor. Browsers without either raise an exception, which the catch absorbs.
      out.write("function runonLoad()\n");
      out.write("{\n");
      out.write("try {\n");
      out.write("window.AudioContext = window.AudioContext || window.webkitAudioContext;\n");
      out.write("window.audioContext = new window.AudioContext();\n");
      out.write("} catch (e) {\n");
      out.write("//console.log(\"No Web Audio API support\");\n");
      out.write("}\n");
      out.write("}\n");
      // For Safari without Chrome, play starts the audio at volume 0 to unlock playback, raises it
      // to 100 after 200 ms and disconnects it at 3500 ms. Other browsers go through playCaptcha.
      // Both paths lock the buttons for 3200 ms, and "start" also moves focus to the DIGEST field.
      out.write("function play(value)\n");
      out.write("{\n");
      out.write("if(value==\"start\")\n");
      out.write("{\n");
      out.write("document.forms[0].DIGEST.focus();\n");
      out.write("}\n");
      out.write("if (navigator.userAgent.indexOf('Safari') != -1 && navigator.userAgent.indexOf('Chrome') == -1)\n");
      out.write("{\n");
      out.write("var backgroundMusic;\n");
      out.write("var date = new Date();\n");
      out.write("var audio = \"");
      out.print(audioUrl);
      out.write("\"+date.getMilliseconds();\n");
      out.write("backgroundMusic = new AudioCaptchaAudio(audio);\n");
      out.write("backgroundMusic.setVolume(0);");
      out.write("backgroundMusic.play();\n");
      out.write("if(value==\"start\"){\n");
      out.write("disableButtons(3200);\n");
      out.write("setTimeout(function(){\n");
      out.write("backgroundMusic.setVolume(100);\n");
      out.write("backgroundMusic.play();\n");
      out.write("}, 200);\n");
      out.write("setTimeout(function(){\n");
      out.write("backgroundMusic.disconnectSrc();\n");
      out.write("}, 3500);\n");
      out.write("}\n");
      out.write("}\n");
      out.write("else if(value == \"start\")\n");
      out.write("{\n");
      out.write("playCaptcha();\n");
      out.write("}\n");
      out.write("}\n");
      // A captcha entry is rejected when it is empty or still equal to the value of the
      // CAP_DEF_TXT element.
      out.write("function validateCaptcha(th)\n");
      out.write("{\n");
      out.write("var captcha = th.value;\n");
      out.write("if(captcha == '' || captcha == document.getElementById('CAP_DEF_TXT').value)\n");
      out.write("{\n");
      out.write("return false;\n");
      out.write("}\n");
      out.write("return true;\n");
      out.write("}\n");
      // Four parentNode steps lead from the refresh button, through input-actions, input-group and
      // the column, to the row div that holds hipImg. Each click appends the current milliseconds
      // to the existing src, so the URL grows with every refresh and the browser refetches the
      // image.
      out.write("function reloadCaptcha(th)\n");
      out.write("{\n");
      out.write("if(hideCap == 0)\n");
      out.write("{\n");
      out.write("th=th.parentNode.parentNode.parentNode.parentNode;\n");
      out.write("var da = new Date();\n");
      out.write("th.getElementsByTagName('img')[0].src=th.getElementsByTagName('img')[0].src+da.getMilliseconds();//NO I18N\n");
      out.write("}\n");
      out.write("}\n");
      // playCaptcha maps the captchaPage value Login to the Login_Captcha item, or
      // SSOSAMLLogin_Page to the element of that id. It then points that element's bgsound (IE) or
      // audio tag at a fresh audio URL; non-IE browsers play it at 0.9 speed.
      out.write("function playCaptcha()\n");
      out.write("{\n");
      out.write("if(hideCap == 0)\n");
      out.write("{   \n");
      out.write("if(document.getElementById('captchaPage').value==\"Login\"){page=\"Login_Captcha\";}//No I18N\n");
      out.write("else if(document.getElementById('captchaPage').value==\"SSOSAMLLogin_Page\"){page=\"SSOSAMLLogin_Page\";}//No I18N\n");
      out.write("var div = document.getElementById(page);\n");
      out.write("var date = new Date();\n");
      out.write("var isIE = false || !!document.documentMode;\n");
      out.write("var isEdge = !isIE && !!window.StyleMedia;\n");
      out.write("if(isIE)\n");
      out.write("{\n");
      out.write("div.getElementsByTagName('bgsound')[0].src= \"");
      out.print(audioUrl);
      out.write("\"+date.getMilliseconds();\n");
      out.write("}\n");
      out.write("else\n");
      out.write("{\n");
      out.write("div.getElementsByTagName('audio')[0].src= \"");
      out.print(audioUrl);
      out.write("\"+date.getMilliseconds();\n");
      out.write("div.getElementsByTagName('audio')[0].playbackRate ='0.9';\n");
      out.write("div.getElementsByTagName('audio')[0].play();\n");
      out.write("}\n");
      out.write("}\n");
      out.write("disableButtons(3200);\n");
      out.write("}\n");
      // disableButtons turns off pointer events on both captcha buttons and turns them back on
      // after val ms, so a click cannot start overlapping playback or reloads.
      out.write("function disableButtons(val) {\n");
      out.write("document.getElementById('audioButton').style.pointerEvents = 'none';//No I18N\n");
      out.write("document.getElementById('refreshButton').style.pointerEvents = 'none';//No I18N\n");
      out.write("setTimeout(function(){\n");
      out.write("document.getElementById('audioButton').style.pointerEvents = 'auto';//No I18N\n");
      out.write("document.getElementById('refreshButton').style.pointerEvents = 'auto';//No I18N\n");
      out.write("}, val);\n");
      out.write("}\n");
      out.write("//Ending</script>");
// The captcha markup is written only when it is enabled. When it is hidden, the form has no DIGEST
// field, and validateLogin skips its captcha check.
if(hideCap == 0){
      out.write("\n");
      out.write("<bgsound  id=\"ieAudio\" name=\"ieAudio\"/>");
      out.write("\t\n");
      out.write("<audio id=\"nonIe\" name=\"nonIe\" type=\"audio/wav\" src=\"\"></audio>");
      out.write("\t\n");
      out.write("<div class=\"captcha fw-mt-10\"><div class=\"row\"><div class=\"fw-col-md-6\"><img tabindex=\"-1\" name=\"hipImg\" id=\"hipImg\" src=\"");
      out.print(imgUrl);
      out.write("\" /></div><div class=\"fw-col-md-6 fw-pl-0\"><div class=\"input-group fluid-width fw-captcha-input fw-mt-10\"><input type=\"text\" class=\"form-control\" name=\"DIGEST\" tabindex=\"7\" placeholder=\"");
      out.print(capRb.getString("ads.login.page.captcha.defaut_text"));
      out.write("\"><div class=\"input-actions\">");
// The speaker button appears only when enAudioCaptcha is exactly "true". Otherwise the refresh
// button alone takes the last class for the end-of-group styling.
if(enAudioCaptcha != null && enAudioCaptcha.equals("true")){
      out.write("\n");
      out.write("<div class=\"input-addon\" id=\"refreshButton\" onclick=\"reloadCaptcha(this);\"><i class=\"fw-inline-icon fw-icn-captcha-refresh\" data-toggle=\"tooltip\" title=\"");
      out.print(capRb.getString("ads.logon.captcha_button.click_to_refersh"));
      out.write("\" data-placement=\"bottom\"></i></div><div class=\"input-addon last\" id=\"audioButton\" onclick=\"play('start');\"><i class=\"fw-inline-icon fw-icn-captcha-speaker\"  data-toggle=\"tooltip\" title=\"");
      out.print(capRb.getString("ads.logon.captcha_button.click_to_play"));
      out.write("\" data-placement=\"bottom\"></i></div>");
}
else
{
      out.write("\n");
      out.write("<div class=\"input-addon last\" id=\"refreshButton\" onclick=\"reloadCaptcha(this);\"><i class=\"fw-inline-icon fw-icn-captcha-refresh\" data-toggle=\"tooltip\" title=\"");
      out.print(capRb.getString("ads.logon.captcha_button.click_to_refersh"));
      out.write("\" data-placement=\"bottom\"></i></div>");
}
      out.write("</div></div></div></div></div>");
}
      out.write('\n');
      out.write("</li><li class=\"btn-login\"><button class=\"btn btn-primary\">");
      out.print(rb.getString("o365.login_page.login_button"));
      out.write("</button>\n");

		//For first time user ,to display the default username and password 
		String firstTimeHelp = "o365.login_page.first_time_user";
		if(!isPasswordChanged)
		{
			firstTimeHelp = (isAWSImage)?"o365.login_page.first_time_user_aws":firstTimeHelp;
		}
		// Hints follow the same rule in two mutually exclusive cases: an unverified user, or a
		// verified user with a username. Each shows the first-time hint while the password is
		// unchanged, and otherwise the forgot-password link if enabled. A verified flag without a
		// username shows neither.
		if(!isUserVerified)
		{	
			if(!isPasswordChanged)
			{ 
	
      out.write("\n");
      out.write("<span class=\"login-hint o365-ml-10\" style=\"max-width:250px;margin-top:0;\" >");
      out.print(rb.getString(firstTimeHelp));
      out.write("</span> ");
} else if(isForgetPwdEnabled){ 
				//To Display the forgotpwd link 
      out.write("\n");
      out.write("<a href=\"/help/kb/admin-forgot-password.html\" target=\"_blank\" class=\"pull-right o365-mt-10 login-forgot\">");
      out.print(rb.getString("o365.login_page.text.forgot_password"));
      out.write("</a>\n");

			}
		}
	
 if(userName != null && isUserVerified){
			if(!isPasswordChanged)
			{ 
	
      out.write("\n");
      out.write("<span class=\"login-hint o365-ml-10\" style=\"max-width:250px;margin-top:0;\">");
      out.print(rb.getString(firstTimeHelp));
      out.write("</span> ");
} else if(isForgetPwdEnabled){ 
				//To Display the forgotpwd link 
      out.write("\n");
      out.write("<a href=\"/help/kb/admin-forgot-password.html\" target=\"_blank\" class=\"pull-right o365-mt-10 login-forgot\">");
      out.print(rb.getString("o365.login_page.text.forgot_password"));
      out.write("</a>\n");

			}
		}
	
      out.write("</li></ul></div>");
      out.write("\n");
      out.write("<input type=\"hidden\" name=\"");
      out.print("AUTHRULE_NAME");
      out.write("\" value=\"Authenticator\"><input type=\"hidden\" name=\"domainName\" id=\"domainName\" value=\"");
      out.print(AuthConstants.O365_AUTHENTICATION);
      out.write("\"></form>");
 } 
      out.write("\t\n");
      // The feature slides get display:none once a licence is purchased; otherwise the display
      // value is left empty and the stylesheet decides.
      out.write("<div class=\"login-slides\" style=\"height: 134px;padding-top:10px!important;display: ");
if(isLicensePurchased){
      out.write("none");
 } 
      out.write("\"><ul class=\"loginslider\"><li><span class=\"slider-icon slide-4\"></span><span class=\"slider-content\"> <h2>");
      out.print(rb.getString("o365.login_page.slide.title.reports"));
      out.write("</h2>\n");
      out.write("<p>");
      out.print(rb.getString("o365.login_page.slide.content.reports"));
      out.write("\n");
      out.write("<a href=\"https://www.vendor.example/office365-management-reporting/features.html?prd=login\" class=\"slider-link\" target=\"blank\">");
      out.print(rb.getString("o365.common.text.know_more"));
      out.write("</a></p> </span></li><li><span class=\"slider-icon slide-1\"></span><span class=\"slider-content\"> <h2>");
      out.print(rb.getString("o365.login_page.slide.title.management"));
      out.write("</h2>\n");
      out.write("<p>");
      out.print(rb.getString("o365.login_page.slide.content.management"));
      out.write("\n");
      out.write("<a href=\"https://www.vendor.example/office365-management-reporting/features.html?prd=login\" class=\"slider-link\" target=\"blank\">");
      out.print(rb.getString("o365.common.text.know_more"));
      out.write("</a></p></li><li><span class=\"slider-icon slide-2\"></span><span class=\"slider-content\"> <h2>");
      out.print(rb.getString("o365.login_page.slide.title.auditing_and_compliance"));
      out.write("</h2>\n");
      out.write("<p>");
      out.print(rb.getString("o365.login_page.slide.content.auditing_and_compliance"));
      out.write("\n");
      out.write("<a href=\"https://www.vendor.example/office365-management-reporting/features.html?prd=login\" class=\"slider-link\" target=\"blank\">");
      out.print(rb.getString("o365.common.text.know_more"));
      out.write("</a></p> </span></li><li><span class=\"slider-icon slide-6\"></span><span class=\"slider-content\"> <h2>");
      out.print(rb.getString("o365.login_page.slide.title.monitoring"));
      out.write("</h2>\n");
      out.write("<p>");
      out.print(rb.getString("o365.login_page.slide.content.monitoring"));
      out.write("\n");
      out.write("<a href=\"https://www.vendor.example/office365-management-reporting/features.html?prd=login\" class=\"slider-link\" target=\"blank\">");
      out.print(rb.getString("o365.common.text.know_more"));
      out.write("</a></p> </span></li><li><span class=\"slider-icon slide-5\"></span><span class=\"slider-content\"> <h2>");
      out.print(rb.getString("o365.login_page.slide.title.delegation"));
      out.write("</h2>\n");
      out.write("<p>");
      out.print(rb.getString("o365.login_page.slide.content.delegation"));
      out.write("\n");
      out.write("<a href=\"https://www.vendor.example/office365-management-reporting/features.html?prd=login\" class=\"slider-link\" target=\"blank\">");
      out.print(rb.getString("o365.common.text.know_more"));
      out.write("</a></p> </span></li></ul></div></div></div><div class=\"o365-login-footer\"><p>");
      out.print(rb.getString("o365.login_page.footer.best_view"));
      out.write("</p>\n");
      out.write("<p>");
      out.print(rb.getString("o365.login_page.footer.copyright"));
      out.write("</p></div><script type=\"text/javascript\">$(document).ready(function()\n");
      out.write("{\n");
      // The slider auto-advances with no arrow controls and no touch swipes; iCheck then restyles
      // every checkbox and radio input.
      out.write("var opt = {controls:false,auto:true,touchEnabled:false};\n");
      out.write("$('.loginslider').bxSlider(opt);//No I18N\n");
      out.write("$(\"input[type=checkbox],input[type=radio]\").iCheck( //No I18N\n");
      out.write("{\n");
      out.write("checkboxClass: 'icheckbox_minimal',//NO I18N\n");
      out.write("radioClass: 'iradio_minimal',//NO I18N\n");
      out.write("increaseArea: '20%' // optional\n");
      out.write("});\n");
      out.write("});</script>");
      // playCaptcha reads this value to decide which element holds the audio tags. It sits at the
      // end of the body, so it exists by the time any button is clicked.
      out.write("<input type=\"hidden\" id=\"captchaPage\" value=\"Login\">");
      out.write("</body>");
      out.write("</html>");
  } catch (java.lang.Throwable t) {
    // For any failure except SkipPageException, already committed output is flushed and
    // uncommitted output is discarded, so an error page starts clean. An IOException during that
    // step is ignored, and the failure is then passed to the page context, or wrapped in a
    // ServletException if no page context was created.
    if (!(t instanceof javax.servlet.jsp.SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        try {
          if (response.isCommitted()) {
            out.flush();
          } else {
            out.clearBuffer();
          }
        } catch (java.io.IOException e) {}
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      else throw new ServletException(t);
    }
  } finally {
    // Runs on both success and failure, so the per-request PageContext is always handed back to
    // the factory.
    _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
}
