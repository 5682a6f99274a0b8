/*
 * Serves a demo sign-in page as HTML: it picks a display locale, loads a resource bundle for that
 * locale, and streams a header, a banner, two one-click login forms, feature tiles and a footer
 * with a chat-widget loader script. _jspInit runs once per servlet instance and sets up the
 * expression factory and instance manager. Each request then goes through _jspService. That method
 * rejects unsupported HTTP methods, obtains a page context and its buffered writer, and writes the
 * markup in document order. Errors are routed to the page-context handler, and the context is
 * released in a finally block.
 */
package org.apache.jsp.jsp.common;

import com.manageengine.ads.fw.i18n.ADSResourceBundle;
import com.manageengine.ads.fw.i18n.I18N;
import com.manageengine.ads.fw.i18n.I18NUtil;
import com.manageengine.o365.server.admin.PersonalizeHandler;
import com.manageengine.o365.server.authentication.AuthConstants;

import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

public final class DemoLogin_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Shared by every instance of this page. _jspInit uses it for the application context, and
   * _jspService uses it to obtain and release each request's page context.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Returned by getDependants. No shown code assigns it.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Package and class import sets are filled once in the static block below and then only read
   * through the getters, so every caller receives the same set instances.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // HashSet is used because only membership matters here, not insertion order.
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("java.io");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_classes = new java.util.HashSet<>();
    _jspx_imports_classes.add("com.manageengine.ads.fw.i18n.I18NUtil");
    _jspx_imports_classes.add("java.util.Locale");
    _jspx_imports_classes.add("com.manageengine.ads.fw.i18n.I18N");
    _jspx_imports_classes.add("com.manageengine.ads.fw.i18n.ADSResourceBundle");
    _jspx_imports_classes.add("com.manageengine.o365.server.authentication.AuthConstants");
    _jspx_imports_classes.add("com.adventnet.authentication.PAM");
    _jspx_imports_classes.add("com.manageengine.o365.server.admin.PersonalizeHandler");
  }

  /**
   * Per-instance state that _jspInit fills before the first request. _jspService in the shown code
   * reads neither field.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.tomcat.InstanceManager _jsp_instancemanager;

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
   * This work needs the servlet config, which is only available once the container has initialised
   * the servlet. It therefore lives here rather than in the static block.
   */
  public void _jspInit() {
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
  }

  public void _jspDestroy() {
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    // Only GET, POST and HEAD are served, except under ERROR dispatch, where any method passes so
    // the page can still render as an error page. For example, a PUT request gets a 405 response
    // and nothing else runs.
    final java.lang.String _jspx_method = request.getMethod();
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
      // The content type is set before the page context is created, so it is in place before any
      // output is written.
      response.setContentType("text/html");
      // The arguments mean: no error-page URL, a session is required, the buffer is 8192 chars and
      // auto-flush is on. Because of the buffer, output below can still be discarded in the catch
      // block if nothing has been committed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // A second reference is kept because the catch block reassigns out from this value and must
      // see the writer that was actually used.
      _jspx_out = out;

      out.write("\n");
      out.write("<!DOCTYPE html>\n");
      out.write("<html><head><!--IE Browser Fix - Dont add this in other places-->\n");
      out.write("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=100\" /><meta name=\"O365_LOGIN_PAGE\" content=\"O365_LOGIN_PAGE\" />\n");
      out.write("<link rel=\"stylesheet\" href=\"");
 // The stylesheet URL is assembled from a fixed prefix, the asset path and a fixed bN query value.
 // The image tag at 120–121 gets the same value.
 out.write("/webclient");
            out.write( "/assets/demo.css?bN=");
            out.write( "4323" );

      out.write("\"/><title>O365 Manager Plus</title>");
      out.write("\n");
      out.write("<link rel=\"icon\" type=\"image/x-icon\" href=\"images/o365-favicon.ico\"></head>");

// Admin locale first, then product locale; "--_--" means unset, so use the browser's
Locale locale=PersonalizeHandler.getAdminLocale();
// Resolution order, traced: admin locale null and product locale en_US gives en_US. Admin locale
// null and product locale "--_--" gives the request's locale. Admin locale fr_FR gives fr_FR. When
// the admin locale is null, the product locale's toString is called directly, so that call must
// return non-null.
if(locale==null){
	locale= I18NUtil.getProductLocale();
	locale=locale.toString().equalsIgnoreCase("--_--")?request.getLocale():locale;
	}else if(locale.toString().equalsIgnoreCase("--_--")){
	locale=request.getLocale();
	}
// Every translated label on the page below is looked up in this one bundle, so all of them follow
// the locale chosen above.
final ADSResourceBundle rb = I18N.getInstance().getBundle(locale);

      out.write("<body><div class=\"header\"><div class=\"container\"><div class=\"header_inner\"><div class=\"logo\"><a href=\"https://www.examplecorp.example/office365-management-reporting/?prd=demo\" title=\"ExampleCorp O365Manager Plus\">\n");
      out.write("<img src=\"images/me-o365-logo-b.png?bN=");
            out.write( "4323" );

      out.write("\" alt=\"O365 Manager Plus\" title=\"ExampleCorp O365 Manager Plus\" border=\"0\">\n");
      out.write("</a></div><div class=\"header-rhs\"><div class=\"sm-menu\"><ul><li><a href=\"https://forums.examplecorp.example/o365-manager-plus\" target=\"_blank\">");
      // Bundle values are printed verbatim into the markup, with no escaping applied here.
      out.print(rb.getString("o365.demo.forum"));
      out.write("</a></li>");
 out.write("<li><a href=\"https://www.examplecorp.example/office365-management-reporting/features.html?prd=demo\" target=\"_blank\">");
      out.print(rb.getString("o365.demo.feature"));
      out.write("</a></li>");
 out.write("\n");
      out.write("<li class=\"last-child\"><a class=\"toll-free\">");
      out.print(rb.getString("o365.demo.toll_free"));
      out.write("</a></li>");
 out.write("</ul></div><div class=\"big-menu\"><ul>");
      out.write("<li><a href=\"https://www.examplecorp.example/office365-management-reporting/download.html?prd=demo\" target=\"_blank\"><i class=\"icn icn-download\"></i>");
      out.print(rb.getString("o365.demo.trial"));
      out.write("</a></li>");
 out.write("<li><a href=\"https://www.examplecorp.example/office365-management-reporting/demo.html?prd=demo\" target=\"_blank\"><i class=\"icn icn-personalize-demo\"></i>");
      out.print(rb.getString("o365.demo.presonalized_demo"));
      out.write("</a></li>");
 out.write("\n");
      out.write("<li class=\"last-child\"><a href=\"https://www.examplecorp.example/office365-management-reporting/help/\" target=\"_blank\"><i class=\"icn icn-help\"></i>");
      out.print(rb.getString("o365.demo.help"));
      out.write("</a></li>");
 out.write("</ul></div></div></div></div></div><div class=\"banner\"><div class=\"container\"><div class=\"banner_inner\"><div class=\"span_1\"><div class=\"banner_txt\"><p> ");
      out.print(rb.getString("o365.demo.product_prefix"));
      out.write("</p> ");
 out.write("\n");
      out.write("<h1>");
      out.print(rb.getString("o365.demo.product"));
      out.write("</h1> ");
 out.write("\n");
      out.write("<div class=\"line\"></div><div class=\"fea-list\"><ul><li><a href=\"https://www.examplecorp.example/office365-management-reporting/office-365-auditing-tool.html?prd=demo\" target=\"_blank\">");
      out.print(rb.getString("o365.demo.highlights_1"));
      out.write("</a></li>");
 out.write("<li><a href=\"https://www.examplecorp.example/office365-management-reporting/office365-management-tool.html?prd=demo\" target=\"_blank\">");
      out.print(rb.getString("o365.demo.highlights_3"));
      out.write("</a></li>");
 out.write("</ul><ul class=\"pull-right\"><li><a href=\"https://www.examplecorp.example/office365-management-reporting/office-365-reporting-tool.html?prd=demo\" target=\"_blank\">");
      out.print(rb.getString("o365.demo.highlights_2"));
      out.write("</a></li>");
 out.write("<li><a href=\"https://www.examplecorp.example/office365-management-reporting/office-365-delegation.html?prd=demo\" target=\"_blank\">");
      out.print(rb.getString("o365.demo.highlights_4"));
      out.write("</a></li>");
 out.write("</ul></div></div></div><div class=\"span_2\"><div class=\"banner_actions\"><p>");
      out.print(rb.getString("o365.demo.login_as"));
      out.write("</p>");
 out.write("\n");
      // encodeURL lets the Servlet API append the session id to the action when it cannot rely on
      // cookies. j_security_check is the container's standard endpoint for form-based login.
      out.write("<form method='post' name='login' action='");
      out.print( response.encodeURL("j_security_check"));
      out.write( "'>\n" ); 
      // The credentials are fixed hidden fields, so pressing the button submits the login with no
      // user typing.
      out.write( "<input type=\"hidden\" name=\"j_username\" value=\"" );
                out.write( "admin" ); 
      out.write( "\">" ); 
      out.write( "<input type=\"hidden\" name=\"j_password\" value=\"" );
                out.write( "admin" ); 
      out.write( "\">" ); 
      // The field name is printed as the literal string AUTHRULE_NAME, and its value is the fixed
      // text Authenticator.
      out.write( "<input type=\"hidden\" name=\"" );
                out.print( "AUTHRULE_NAME" ); 
      out.write( "\" value=\"" );
                out.write( "Authenticator" ); 
      out.write( "\">" ); 
      out.write( "<input type=\"hidden\" name=\"domainName\" id=\"domainName\" value=\"" );
                // The domainName value comes from AuthConstants.O365_AUTHENTICATION, so the login
                // post carries whatever that constant holds.
                out.print(AuthConstants.O365_AUTHENTICATION);
      out.write( "\">" );
      // autofocus gives this button focus on load, so pressing Enter submits the admin form rather
      // than the second one.
      out.write( "<button autofocus=\"autofocus\" href=\"#\" class=\"btn btn-primary\"><i class=\"icn icn-user-admin\"></i> ");
      out.print(rb.getString("o365.demo.admin_login"));
      out.write("</button>");
 out.write("</form>");
      // The second form repeats the first field for field. Only the j_username value and the
      // button label differ.
      out.write( "<form method='post' name='login' action='" );
      out.print( response.encodeURL("j_security_check") ); 
      out.write( "'>" );
      out.write( "<input type=\"hidden\" name=\"j_username\" value=\"" );
                out.write( "operator" ); 
      out.write( "\">" ); 
      out.write( "<input type=\"hidden\" name=\"j_password\" value=\"" );
                out.write( "admin" ); 
      out.write( "\">" ); 
      out.write( "<input type=\"hidden\" name=\"" );
                out.print( "AUTHRULE_NAME" ); 
      out.write( "\" value=\"" );
                out.write( "Authenticator" ); 
      out.write( "\">" ); 
      out.write( "<input type=\"hidden\" name=\"domainName\" id=\"domainName\" value=\"" );
                out.print(AuthConstants.O365_AUTHENTICATION);
      out.write( "\">" );
      // Unlike the admin button, this one has no autofocus and uses a different CSS class.
      out.write( "<button href=\"#\" class=\"btn btn-default\"><i class=\"icn icn-user-technician\"></i> ");
      out.print(rb.getString("o365.demo.tech_login"));
      out.write("</button>");
 // The content area is two rows of three tiles. Each tile pairs a linked feature title key with
 // its matching description key, in the same numbering.
 out.write("</form></div></div></div></div></div><div class=\"content\"><div class=\"container\"><div class=\"content_inner\"><div class=\"row\"><div class=\"split-4\"><div class=\"span-1\"><i class=\"icn icn-demo-3\"></i>\n");
      out.write("<h3><a href=\"https://www.examplecorp.example/office365-management-reporting/office-365-reporting-tool.html?prd=demo\" target=\"_blank\">");
      out.print(rb.getString("o365.demo.feature_1"));
      out.write("</a></h3>");
 out.write("\n");
      out.write("<p>");
      out.print(rb.getString("o365.demo.desc_1"));
      out.write("</p>");
 out.write("</div></div><div class=\"split-4\"><div class=\"span-1\"><i class=\"icn icn-demo-1\"></i>\n");
      out.write("<h3><a href=\"https://www.examplecorp.example/office365-management-reporting/office365-management-tool.html?prd=demo\" target=\"_blank\">");
      out.print(rb.getString("o365.demo.feature_2"));
      out.write("</a></h3>");
 out.write("\n");
      out.write("<p>");
      out.print(rb.getString("o365.demo.desc_2"));
      out.write("</p>");
 out.write("</div></div><div class=\"split-4 last-child\"><div class=\"span-1 pad_rit_0\"><i class=\"icn icn-demo-2\"></i>\n");
      out.write("<h3><a href=\"https://www.examplecorp.example/office365-management-reporting/office-365-auditing-tool.html?prd=demo\" target=\"_blank\">");
      out.print(rb.getString("o365.demo.feature_3"));
      out.write("</a></h3>");
 out.write("\n");
      out.write("<p>");
      out.print(rb.getString("o365.demo.desc_3"));
      out.write("</p>");
 out.write("</div></div></div><div class=\"row\"><div class=\"split-4\"><div class=\"span-1\"><i class=\"icn icn-demo-8\"></i>\n");
      out.write("<h3><a href=\"https://www.examplecorp.example/office365-management-reporting/office-365-monitoring-tool.html?prd=demo\" target=\"_blank\">");
      out.print(rb.getString("o365.demo.feature_4"));
      out.write("</a></h3>");
 out.write("\n");
      out.write("<p>");
      out.print(rb.getString("o365.demo.desc_4"));
      out.write("</p>");
 out.write("</div></div><div class=\"split-4\"><div class=\"span-1\"><i class=\"icn icn-demo-5\"></i>\n");
      out.write("<h3><a href=\"https://www.examplecorp.example/office365-management-reporting/office-365-delegation.html?prd=demo\" target=\"_blank\">");
      out.print(rb.getString("o365.demo.feature_5"));
      out.write("</a></h3>");
 out.write("\n");
      out.write("<p>");
      out.print(rb.getString("o365.demo.desc_5"));
      out.write("</p>");
 out.write("</div></div><div class=\"split-4 last-child\"><div class=\"span-1\"><i class=\"icn icn-demo-7\"></i>\n");
      out.write("<h3><a href=\"https://www.examplecorp.example/office365-management-reporting/office-365-security-and-compliance-reports.html?prd=demo\" target=\"_blank\">");
      out.print(rb.getString("o365.demo.feature_6"));
      out.write("</a></h3>");
 out.write("\n");
      out.write("<p>");
      out.print(rb.getString("o365.demo.desc_6"));
      out.write("</p>");
 out.write("</div></div></div></div></div></div><div class=\"footer\"><div class=\"container\">");
      // The footer prints the bundle value for the key "o365.demo." and then a fixed English
      // sentence that does not come from the bundle.
      out.print(rb.getString("o365.demo."));
      out.write("For security reasons, few administrative features are disabled in the online demo.");
      // The script creates a global settings object only when one is not already present. It then
      // inserts a deferred script element before the page's first script tag. Finally,
      // document.write adds the widget's container div.
      out.write("</div></div><script type=\"text/javascript\">var $zoho=$zoho || {};$zoho.salesiq = $zoho.salesiq || {widgetcode:\"YOUR_SALESIQ_WIDGET_CODE\", values:{},ready:function(){}};//NO I18N\n");
      out.write("var d=document;s=d.createElement(\"script\");\n");
      out.write("s.type=\"text/javascript\";s.id=\"zsiqscript\";\n");
      out.write("s.defer=true;s.src=\"https://salesiq.zoho.com/widget\";\n");
      out.write("t=d.getElementsByTagName(\"script\")[0];\n");
      out.write("t.parentNode.insertBefore(s,t);\n");
      out.write("d.write(\"<div id='zsiqwidget'></div>\");</script></body></html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException ends the page deliberately and is not treated as an error, so it skips
      // all handling below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // If part of the response has already been sent, the rest of the buffer is flushed,
            // since sent output cannot be withdrawn. Otherwise the partial page is discarded so
            // the error output starts clean.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the throwable goes to its exception handling. If the failure
        // happened before the context existed, it is wrapped in a ServletException and rethrown to
        // the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // This runs after both normal completion and errors, so the page context obtained at 87 is
      // handed back for every request that reached the try block. The early 405 return happens
      // before the try, so it skips this.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
