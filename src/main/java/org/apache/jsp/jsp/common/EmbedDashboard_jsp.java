/*
 * Serves an HTML page that shows one exported dashboard, chosen by the numeric `id` request
 * parameter. The server side looks up the export, picks a resource bundle from the export's stored
 * locale or from the request, and writes a fixed head, one inline script and the body markup.
 * Localized labels and the export's user id, account id and alert flag go into that output as
 * literals. In the browser, the script calls REST endpoints for tile stats, the dashboard layout,
 * recent alerts and per-chart options, and builds the tiles, charts and alert panes in the empty
 * containers the body declares.
 */
package org.apache.jsp.jsp.common;

import com.manageengine.ads.fw.i18n.I18N;
import com.manageengine.o365.server.dashboard.DashboardHandler;

import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet the container drives through HttpJspBase: `_jspInit` runs once per instance,
 * `_jspService` runs for each request, and `_jspDestroy` runs on unload. The static sets and the
 * factory are shared by all requests.
 */
public final class EmbedDashboard_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports{

  /**
   * Shared factory that hands out a page context for each request in `_jspService` and takes it
   * back in `finally`. It also supplies the JSP application context that `_jspInit` reads.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps dependency names to timestamps for the JspSourceDependent contract. The static block does
   * not fill it, so `getDependants` returns what this field holds, which is null here.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Package names exposed through JspSourceImports. Filled once in the static block and only read
   * after that.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  /**
   * Fully qualified class names exposed through JspSourceImports, filled once in the static block
   * alongside the package set.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // Wildcard package imports, kept as names only.
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_packages.add("javax.servlet.http");
    // Single-class imports. The Java code below uses these classes either through the plain
    // `import` statements or by fully qualified name.
    _jspx_imports_classes = new java.util.HashSet<>();
    _jspx_imports_classes.add("com.manageengine.ads.fw.i18n.I18NUtil");
    _jspx_imports_classes.add("org.json.JSONObject");
    _jspx_imports_classes.add("com.manageengine.o365.server.dashboard.DashboardHandler");
    _jspx_imports_classes.add("com.manageengine.ads.fw.i18n.I18N");
    _jspx_imports_classes.add("java.util.Locale");
    _jspx_imports_classes.add("com.manageengine.ads.fw.i18n.ADSResourceBundle");
  }

  /**
   * Per-instance value set by `_jspInit` from the servlet context's JSP application context.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Per-instance value set by `_jspInit` for this servlet's config.
   */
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
   * Both lookups need `getServletConfig()`, so they can only run once the container has
   * initialised the servlet, not in a constructor.
   */
  public void _jspInit() {
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
  }

  /**
   * Nothing to release, because `_jspInit` only stores references it looked up.
   */
  public void _jspDestroy() {
  }

  /**
   * Writes the whole page in one pass: it checks the HTTP method, sets up the page context, writes
   * the head and the inline script with server values embedded, then writes the body. Any failure
   * goes to the page context's exception handling. The page context is released on every path.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // Lets through only GET, POST and HEAD, plus any request arriving as an error dispatch. For
    // example, a plain PUT gets a 405 and no page, while a PUT forwarded to this page as an error
    // dispatch is rendered normally.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET POST or HEAD");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    // Starts as null so the catch block can tell whether a writer was ever obtained before the
    // failure.
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Stays null if `getPageContext` throws; the catch block then wraps the error in a
    // ServletException instead of calling `handlePageException`.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created, so the writer it returns is bound to a response
      // that already has this type.
      response.setContentType("text/html");
      // The arguments mean: no error page URL, a session is required, an 8192-byte output buffer,
      // and auto-flush is on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was asked for a session, this creates one if the request has
      // none.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Head links come in a fixed order. jQuery is written before bootstrap.js and the
      // mCustomScrollbar bundle, which attach themselves to jQuery. Highcharts is written before
      // data.js. The inline script further down depends on all of them being loaded first.
      out.write("<html><head><meta http-equiv=\"X-UA-Compatible\" content=\"IE=100\" />\n<link rel=\"stylesheet\" href=\"");
      out.write("/webclient/assets/webclient.css?bN=4323");
      out.write("\"/><link rel=\"stylesheet\" href=\"");
      out.write("/webclient/assets/app1.css?bN=4323");
      out.write("\"/><link rel=\"stylesheet\" href=\"");
      out.write("/webclient/assets/app2.css?bN=4323");
      out.write("\"/><link rel=\"stylesheet\" href=\"");
      out.write("/webclient/assets/app_developer.css?bN=4323");
      out.write("\"/><link rel=\"icon\" type=\"image/x-icon\" href=\"");
      out.write("/webclient/images/o365-favicon.ico");
      out.write("\"><script type=\"text/javascript\" src=\"");
      out.write("/webclient/vendor/js/jquery.js?bN=4323");
      out.write("\"></script><script type=\"text/javascript\" src=\"");
      out.write("/webclient/vendor/js/bootstrap.js?bN=4323");
      out.write("\"></script><script type=\"text/javascript\" src=\"");
      out.write("/webclient/vendor/js/highcharts.js?bN=4323");
      out.write("\"></script><script type=\"text/javascript\" src=\"");
      out.write("/webclient/vendor/js/data.js?bN=4323");
      out.write("\"></script><script type=\"text/javascript\" src=\"");
      out.write("/webclient/vendor/js/jquery.mCustomScrollbar.concat.min.js?bN=4323");
      out.write("\"></script>");
      
// The `id` parameter must be a decimal long. If it is missing or not a number, `Long.parseLong`
// throws NumberFormatException, and the page falls through to the catch block before any
// dashboard-specific output is written.
org.json.JSONObject jobj = DashboardHandler.getExportedDashboard(Long.parseLong(request.getParameter("id")));
Locale locale = null;
// The export can carry its locale under LOCALE as a `java.util.Locale` object. Any other stored
// type would fail this cast with a ClassCastException.
if(jobj.has("LOCALE")) {//NO OUT
	locale = (Locale)jobj.get("LOCALE");//NO OUT
}//NO OUT
// With a stored locale, the bundle comes from the export's BASE_NAME and that locale; `getString`
// throws if BASE_NAME is absent. Without one, the request decides the locale. Either way the
// bundle text is parsed as a JSON object, and every label below is read from `rb`.
org.json.JSONObject rb = locale!=null? new org.json.JSONObject(I18N.getInstance().getJSBundle(jobj.getString("BASE_NAME"),locale)) :new org.json.JSONObject(I18N.getInstance().getJSBundle(request));//NO OUT

      out.write("<title>");
      // Each `optString(key, key)` falls back to the key itself. For example, if the bundle lacks
      // `o365.home.dashboard`, the title reads `o365.home.dashboard` and is not empty.
      out.print(rb.optString("o365.home.dashboard","o365.home.dashboard"));
      // The modal handler reads the report profile id and object id from the data attributes of
      // the alert link that opened the modal. It pairs them with the export's USER_ID, which is
      // printed as a bare JS number, and then fetches the alert's detail rows.
      out.write("</title><script>$(document).ready(function()\n{\n$('#alertDetailModal').on('show.bs.modal', function (event) {//No I18N\nvar trigger=$(event.relatedTarget);\nvar alertDetails={};\nalertDetails.REPORT_PROFILE_ID=trigger.data('report-profile-id');//No I18N\nalertDetails.OBJECT_ID=trigger.data('object-id');//No I18N\nalertDetails.USER_ID=");
      out.print(jobj.getLong("USER_ID"));
      out.write(";\n$.ajax(\n{\nurl: '/RestAPI/UA/Dashboard?operation=getAlertDetail',//No I18N\ndata: {\"ALERT_DETAILS\":JSON.stringify(alertDetails)},//No I18N\nasync: true,\ntype : 'POST', //NO I18N\ndataType : 'json', //NO I18N\n}).done(function(adRespnse)\n{\n$('#alertDetailModal table.o365-table').html('');//No I18N\nvar detHeader='<thead><tr><th>");
      // Column and value headings for the detail table are printed straight into a single-quoted
      // JS string literal.
      out.print(rb.optString("o365.home.audit.column","o365.home.audit.column"));
      out.write("</th><th>");
      out.print(rb.optString("o365.home.audit.value","o365.home.audit.value"));
      // Alert details are audited tenant data, so they go in as text, not markup.
      out.write("</th></tr></thead>';\n$('#alertDetailModal table.o365-table').append(detHeader);//No I18N\nvar detBody='<tbody>';\n$.each(adRespnse.ALERT_DATA,function(){\nvar rowData=this;\nvar detRow='<tr><td style=\"max-width:100px;word-wrap: break-word;\">'+$('<div>').text(rowData[0]).html()+'</td><td style=\"max-width:100px;word-wrap: break-word;\">'+$('<div>').text(rowData[1]).html()+'</td></tr>';\ndetBody=detBody+detRow;\n});\ndetBody=detBody+'</tbody>';\n$('#alertDetailModal table.o365-table').append(detBody);//No I18N\n});\n});\n$(window).resize(function(){\n$('[data-toggle=custom-height]').each(function(){//NO I18N\n$(this).height('0px');//NO I18N\nvar buf = $(this).attr(\"data-buffer-height\");//NO I18N\nvar attr = $(this).attr(\"data-attr\");//NO I18N\nvar  height = $(document).height()-buf;\n// debugger;\n$(this).height(height);\n$(this).attr(attr,height);\n});\n$('.popup-chart-content').each(function () { //NO I18N\nvar chartData = $(this).highcharts();\nif (chartData != null) {\nchartData.setSize((($(this).parent().parent().parent().width()) * 0.9), (($(this).parent().parent().parent().height()) * 0.9));\n");
      // Closes the resize handler, which resizes each popup chart to 90% of its third ancestor's
      // width and height. Then starts the weekday array, Sunday first, which is the order
      // Highcharts expects for `lang.weekdays`.
      out.write("}\n});\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\n});\nvar daysOfWeek = ['");
      out.print(rb.optString("o365.common.text.sun","o365.common.text.sun"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.mon","o365.common.text.mon"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.tue","o365.common.text.tue"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.wed","o365.common.text.wed"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.thu","o365.common.text.thu"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.fri","o365.common.text.fri"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.sat","o365.common.text.sat"));
      // The same twelve names fill both `months` and `shortMonths` in the Highcharts options
      // below.
      out.write("'];\nvar monthNames = ['");
      out.print(rb.optString("o365.common.text.jan","o365.common.text.jan"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.feb","o365.common.text.feb"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.mar","o365.common.text.mar"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.apr","o365.common.text.apr"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.may","o365.common.text.may"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.jun","o365.common.text.jun"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.jul","o365.common.text.jul"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.aug","o365.common.text.aug"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.sep","o365.common.text.sep"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.oct","o365.common.text.oct"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.nov","o365.common.text.nov"));
      out.write("', '");
      out.print(rb.optString("o365.common.text.dec","o365.common.text.dec"));
      // `useUTC: false` makes Highcharts show timestamps in the browser's local time zone rather
      // than UTC.
      out.write("'];\nHighcharts.setOptions({\nglobal: {\nuseUTC: false\n},\nlang: \n{\nmonths: monthNames,\nweekdays: daysOfWeek,\nshortMonths: monthNames,\nresetZoom: '");
      out.print(rb.optString("o365.charts.reset_zoom","o365.charts.reset_zoom"));
      // The no-data placeholder is shown in a chart area when the graph response has no data and
      // no status object.
      out.write("'//No I18N\n}\n});\nvar noDataDiv='<div class=\"data-status\" style=\"height:100%;border:0;\"><div class=\"no-data\" style=\"left:55%;top:40%\"><i class=\"o365-icon icn-no-data-info\"></i><span class=\"\" style=\"position:absolute;line-height:32px;font-size:11px\">");
      out.print(rb.optString("o365.common.text.no_data_avail","o365.common.text.no_data_avail"));
      // The no-internet placeholder is used when the graph response has a status object but no
      // `eSTATUS` message in it.
      out.write("</span></div></div>';//NO I18N\nvar noInternetDiv='<div class=\"data-status\" style=\"height:100%;border:0;\"><div class=\"no-data\" style=\"left:55%;top:40%\"><i class=\"o365-icon icn-no-data-info\"></i><span class=\"\" style=\"white-space:nowrap;position:absolute;line-height:32px;font-size:11px\">");
      out.print(rb.optString("o365.embed_dashboard.no_internet","o365.embed_dashboard.no_internet"));
      // The no-alerts placeholder replaces the alert list when the recent-alerts response is null
      // or empty.
      out.write("</span></div></div>';//NO I18N\nvar noAlertsDiv='<div><div style=\"margin:50% 0 50% 12.5%\"><i class=\"o365-icon icn-no-data-info\"></i><span class=\"\" style=\"margin:auto;font-size:11px;line-height:30px\">");
      out.print(rb.optString("o365.dashboard.text.no_alerts_available","o365.dashboard.text.no_alerts_available"));
      // The script reads `refresh` from the query string as minutes and converts it to
      // milliseconds. For example, `refresh=90` becomes 90×60×1000 = 5,400,000 ms.
      out.write("</span></div></div>';//NO I18N\nvar gIds=[];\nvar searchString = window.location.search.substring(1);\nvar request=searchString.split(\"&\");\nvar expId=-1;\nvar timeout=-1;\n$.each(request,function(){\nif(this.split(\"=\")[0]==\"id\")\n{\nexpId=this.split(\"=\")[1];\n}\nelse if(this.split(\"=\")[0]==\"refresh\")\n{\ntimeout=this.split(\"=\")[1]*60*1000;\n}\n});\nvar sum=0;\nvar userId=");
      // `getLong` and `getBoolean` throw if USER_ID, O365_ACCOUNT_ID or SHOW_ALERTS is missing
      // from the export, and the page then fails in the catch block.
      out.print(jobj.getLong("USER_ID"));
      out.write(";\nvar accId=");
      out.print(jobj.getLong("O365_ACCOUNT_ID"));
      out.write(";\nvar showAlerts=");
      out.print(jobj.getBoolean("SHOW_ALERTS"));
      // The refresh delay is clamped to at least an hour. It becomes 60×60×1000 if `refresh` was
      // absent (-1), under 60 minutes, or not numeric. For example, `refresh=30` gives 1,800,000
      // ms, which is under 60 minutes, so it becomes 3,600,000. For `refresh=abc`, the product is
      // NaN, `isNumeric` fails, and it also becomes 3,600,000. Tiles then render by TILE_TYPE:
      // type 1 shows one VALUE, type 2 shows `VALUE[0]/VALUE[1]`, and any other type lists each
      // KEY/VALUE pair.
      out.write(";\nif(timeout==-1||timeout/(60*1000)<60||!$.isNumeric(timeout))\n{\ntimeout=60*60*1000;\n}\n$.ajax(\n{\nurl: '/RestAPI/UA/Dashboard?operation=getDashboardStats',//No I18N\ndata: {\"accId\":accId,\"USER_ID\":userId},//No I18N\nasync: true,\ntype : 'POST', //NO I18N\ndataType : 'json', //NO I18N\n})\n.done(function(json)\n{\n$.each(json,function(){\nlet tile = this;\nif(tile.TILE_TYPE ==1)\n{\n$(\"#tileDiv\").append('<div class=\"col span_3\"><div class=\"db_tile '+tile.TILE_CLASS+'\"><div class=\"db-tile-icon\"></div><div class=\"db-stats\"><div class=\"count\">'+tile.VALUES.VALUE+'</div><div class=\"count-of\">'+tile.VALUES.KEY+'</div></div>');\n}else if(tile.TILE_TYPE == 2){\n$(\"#tileDiv\").append('\t<div class=\"col span_3\"><div class=\"db_tile '+tile.TILE_CLASS+'\"><div class=\"db-tile-icon\"></div><div class=\"db-stats\"><div class=\"count\">'+tile.VALUES.VALUE[0]+'/'+tile.VALUES.VALUE[1]+'</div><div class=\"count-of\">'+tile.VALUES.KEY+'</div></div></div></div>');\n}\nelse{\nlet tileData = '';\ntileData+=('<div class=\"col span_3\"><div class=\"db_tile '+tile.TILE_CLASS+'\"><div class=\"db-tile-icon\"></div><div class=\"db-stats\"><ul class=\"count-list count-list-seperate\">');\n");
      // Alert messages come from audited tenant data, so they go in as text, not markup.
      out.write("let middlePart = '';\n$.each(tile.VALUES,function(index)\n{\nlet data= this;\ntileData+='<li class=\"list-seperator\"><span class='+(index!=0?\"list-seperator\":\"\")+'/><div class=\"count\">'+data.VALUE+'</div><div class=\"count-of\">'+data.KEY+'</div></li>';\n});\ntileData+=('</ul></div></div></div>');\n$(\"#tileDiv\").append(tileData);\n}\n});\n});\n$.ajax(\n{\nurl: '/RestAPI/UA/Dashboard?operation=getDashboard',//No I18N\ndata: {\"userId\":userId,\"accId\":accId},//No I18N\nasync: false,\ntype : 'POST', //NO I18N\ndataType : 'json', //NO I18N\n})\n.done(function(json)\n{\nvar getRecentAlerts=function(){\nvar recentAlerts ;\n$('ul.stack-style').html('');//NO I18N\n$.ajax(\n{\nurl: '/RestAPI/UA/Dashboard?operation=getRecentAlerts',//No I18N\ndata: {\"USER_ID\":userId,\"O365_ACCOUNT_ID\":accId},//No I18N\nasync: true,\ntype : 'POST', //NO I18N\ndataType : 'json', //NO I18N\n}).done(function(raRespnse)\n{\nrecentAlerts=raRespnse.RECENT_ALERTS;\nif(recentAlerts!=null&&recentAlerts.length>0)\n{\n$.each(recentAlerts,function(){\nvar thisAlert=this;\nvar alertHtml='<li><a data-toggle=\"modal\" data-target=\"#alertDetailModal\" data-report-profile-id=\"'+thisAlert.REPORT_PROFILE_ID+'\" data-object-id=\"'+thisAlert.OBJECT_ID+'\" href=\"#\" style=\"word-wrap: break-word;line-height:14.2px;\" class=\"'+((thisAlert.SEVERITY==3)?'critical-alert':((thisAlert.SEVERITY==2)?'trouble-alert':((thisAlert.SEVERITY==1)?'attention-alert':'alert')))+'\">'+$('<div>').text(thisAlert.ALERT_MESSAGE).html()+'<strong>'+thisAlert.CREATION_TIME+'</strong></a></li>';\n");
      // This runs inside the callback of the layout request, which is sent with `async: false`, so
      // `getRecentAlerts` and `changeView` are set up before the script continues. After listing
      // the alerts, each `custom-height` box is set to the document height minus its
      // `data-buffer-height`. For example, a 900 px document and the 160 in the body markup give
      // 740 px. That value is copied into `data-height`, which the scrollbar setup then reads.
      out.write("$('ul.stack-style').append(alertHtml);//NO I18N\n});\n}\nelse\n{\n$('#recentAlerts .db-chart-content .tab-content .stack-style').html(noAlertsDiv);//No I18N\n}\n$('[data-toggle=custom-height]').each(function(){//NO I18N\n$(this).height('0px');//NO I18N\nvar buf = $(this).attr(\"data-buffer-height\");//NO I18N\nvar attr = $(this).attr(\"data-attr\");//NO I18N\nvar  height = $(document).height()-buf;\n// debugger;\n$(this).height(height);\n$(this).attr(attr,height);\n});\n$(\".o365-custom-scroll-hover\").each(function () {//NO I18N\nvar  sPosition=($(this).attr(\"data-scrollbar-position\"))? $(this).attr(\"data-scrollbar-position\"): \"inside\";//No I18N\nif ($(this).attr('data-height')) {\n$(this).height($(this).attr('data-height')).css({//NO I18N\n\"overflow\": sPosition=='outside'?\"visible\":\"hidden\"//No I18N\n});\n}\nvar  theme=($(this).attr(\"data-theme\"))? $(this).attr(\"data-theme\"): \"light\";//No I18N\n$(this).mCustomScrollbar({\ntheme: theme,\nautoHideScrollbar: true,\nscrollbarPosition:sPosition,\ncallbacks: {\nonScroll: function (evt) {\nreturn false;\n");
      // The summary box is shown and filled only when there is at least one recent alert. If there
      // are no alerts, it is hidden. Missing CRITICAL, TROUBLE or ATTENTION counts show as 0. If
      // the layout has at most one tab and none of them is `o365Summary`, the summary button is
      // hidden. `changeView` resets `sum`, removes the chart columns, and takes the chosen tab's
      // Containers, or an empty list when that tab is absent.
      out.write("},\nonTotalScroll: function (evt) {\nreturn false;\n},\nonTotalScrollBack: function (evt) {\nreturn false;\n}\n}\n});\n});\nif(recentAlerts!= null && recentAlerts.length>0)\n{\n$(\"#alertSummary\").removeClass(\"hide\");\n$.ajax(\n{\nurl: '/RestAPI/WC/Alert?operation=getAlertSummary',//No I18N\ndata: {PROFILE_DETAILS:JSON.stringify({\"IS_DASHBOARD\":true,\"O365_ACCOUNT_ID\":accId})},//No I18N\nasync: true,\ntype : 'POST', //NO I18N\ndataType : 'json', //NO I18N\n}).done(function(summary)\n{\nvar summaryData = '<ul><li><div class=\"symbold-of-alert\"><i class=\"o365-inline-icon icn-rhs-tile-critical\"></i></div><div class=\"text-of-alert\">");
      // These three labels use the one-argument `optString`, so a missing key prints an empty
      // string instead of the key.
      out.print(rb.optString("o365.admin.report_profiles.critical"));
      out.write("</div><div class=\"count-of-alert\">'+(summary.CRITICAL?summary.CRITICAL:0)+'</div></li><li><div class=\"symbold-of-alert\"><i class=\"o365-inline-icon icn-rhs-tile-trouble\"></i></div><div class=\"text-of-alert\">");
      out.print(rb.optString("o365.admin.report_profiles.trouble"));
      out.write("</div><div class=\"count-of-alert\">'+(summary.TROUBLE? summary.TROUBLE:0)+'</div></li><li><div class=\"symbold-of-alert\"><i class=\"o365-inline-icon icn-rhs-tile-attention\"></i></div><div class=\"text-of-alert\">");
      out.print(rb.optString("o365.admin.report_profiles.attention"));
      out.write("</div><div class=\"count-of-alert\">'+(summary.ATTENTION?summary.ATTENTION:0)+'</div></li></ul>';\n$(\".db-rhs-alerts\").append(summaryData);\n});\n}\nelse\n{\n$(\"#alertSummary\").addClass(\"hide\");\n}\n});\n}\nif(showAlerts)\n{\n//Get Recent Alerts;\ngetRecentAlerts();\n}\nelse\n{\n$('#recentAlerts').hide(); //No I18N\n}\nif(json.Lhs.length <= 1)\n{\nlet data = json.Lhs;\nlet container = data.filter(function(tab){\nreturn tab.Tab.Name == 'o365Summary';//No I18N\n});\nif(container == undefined || container.length ==0)\n{\n$(\"#summaryView\").addClass('hide');\n}\n}\nvar changeView=function(tabName){\nsum = 0;\n$('.db-fluid-pane .col').remove();\nlet data=json.Lhs;\nif(tabName == 'o365')\n{\nlet container = data.filter(function(tab){\nreturn tab.Tab.Name == 'o365';//No I18N\n});\ndata = (container!=undefined && container.length>0)?container[0].Containers:[];\n}\nelse\n{\nlet container = data.filter(function(tab){\nreturn tab.Tab.Name == 'o365Summary';//No I18N\n});\ndata = (container!=undefined && container.length>0)?container[0].Containers:[];\n}\n$.each(data,function(){\n");
      // `getGraph` shows the realtime loader or the normal one. If the server reports the report
      // is still running, it polls again every 4000 ms, always with `isRealtime` false. Empty data
      // or no columns destroys the existing charts. The popup chart is only destroyed when the
      // main chart exists.
      out.write("var currentContainer=this;\nvar getGraph=function(isRealtime){\n$(chart_content).find(\".data-status\").remove();\n$(popup_chart_content).find(\".data-status\").remove();\n$(loading).hide();\n$(loadingrt).hide();\nif(isRealtime)\n$(loadingrt).show();\nelse\n$(loading).show();\nvar params={};\nparams[\"gId\"]=currentContainer.gId;//No I18N\nparams[\"isRealtime\"]=isRealtime;//No I18N\nparams[\"accId\"]=currentContainer.accId;//No I18N\nparams[\"userId\"]=userId;//No I18N\n$.ajax(\n{\nurl: '/RestAPI/UA/Dashboard?operation=getGraph',//No I18N\ndata: {\"params\":JSON.stringify(params)},//No I18N\nasync: true,\ntype : 'POST', //NO I18N\ndataType : 'json', //NO I18N\n}).done(function(graphOptions)\n{\nif (graphOptions.IS_REPORT_RUNNING)\n{\nsetTimeout(function () {\ngetGraph(false)\n}, 4000);\nreturn;\n}\nif( Object.keys(graphOptions.data).length<=0||graphOptions.data.columns.length<=0)\n{\nif($(chart_content).highcharts()!=null){\n$(chart_content).highcharts().destroy();//No I18N\n$(popup_chart_content).highcharts().destroy();//No I18N\n}\nif(graphOptions.status != null && graphOptions.status.eSTATUS!=null)\n");
      // The placeholder is chosen from the status: a status with `eSTATUS` shows that message, a
      // status without it shows the no-internet text, and no status shows no-data. The header is
      // rebuilt with only the refresh button, which is hidden on any tab other than `o365`.
      out.write("$(chart_content).html('<div class=\"data-status\" style=\"height:100%;border:0;\"><div class=\"no-data\" style=\"left:40%;top:40%\"><i class=\"o365-icon icn-no-data-info\"></i><span style=\"white-space:nowrap;position:absolute;line-height:32px;font-size:11px\">'+graphOptions.status.eSTATUS+'</span></div></div>');\nelse if(graphOptions.status!=null)\n$(chart_content).html(noInternetDiv);\nelse\n$(chart_content).html(noDataDiv);\n$(chart_header).html('');\n$(chart_header).text(currentContainer.dispName);\n$(chart_header).append('<ul class=\"db-tool-set\"><li class=\"refresh '+ (tabName != \"o365\"?\"hide\":\"\" )+'\"><a style=\"cursor:pointer\"><i class=\"o365-icon icn-refresh\"></i></a></li></ul>');\n$(chart_header).find(\".refresh\").click(function(){//No I18N\ngetGraph(true);\n});\n}\nif(graphOptions.plotOptions!=null&&graphOptions.plotOptions.pie!=null)\n{\nvar plotOptions=graphOptions.plotOptions;\nvar pie=plotOptions.pie;\nvar dataLabels=pie.dataLabels;\ndataLabels.format=null;\nvar formatter=eval(\"(\"+dataLabels.formatter+\")\");\ndataLabels.formatter=formatter;\n");
      // The zoom button is added only once per header, and only when data is present. Each chart
      // gets its own copy of the options through the JSON round trip. The popup copy is resized to
      // 95% of its modal dialog before it is drawn.
      out.write("}\nif(graphOptions.tooltip.pointFormatter!=null)\n{\nvar tooltip=graphOptions.tooltip;\nvar pointFormatter=eval(\"(\"+tooltip.pointFormatter+\")\");\ntooltip.pointFormatter=pointFormatter;\n}\nif($(chart_header).find('ul .zoom').length<1 &&!( Object.keys(graphOptions.data).length<=0||graphOptions.data.columns.length<=0)){\n$(chart_header).text(currentContainer.dispName);\n$(chart_header).append('<ul class=\"db-tool-set\"><li class=\"refresh '+(tabName != \"o365\"?\"hide\":\"\" )+'\"><a style=\"cursor:pointer\"><i class=\"o365-icon icn-refresh\"></i></a></li><li class=\"zoom\" data-toggle=\"modal\" data-target=\"#maxGraph'+currentContainer.gId+'\"><a style=\"cursor:pointer\" ><i class=\"o365-icon icn-maximize\"></i></a></li></ul>');//No I18N\n$(chart_header).find(\".refresh\").click(function(){//No I18N\ngetGraph(true);\n});\n}\n$(chart_content).highcharts(JSON.parse(JSON.stringify(graphOptions)));\ngraphOptions.chart.height= ($('#maxGraph'+currentContainer.gId).find('.modal-dialog').height())*0.95;\ngraphOptions.chart.width= ($('#maxGraph'+currentContainer.gId).find('.modal-dialog').width())*0.95;\n");
      // Layout rule: width 100 gets `span_12`, and any other width is forced to 50 with `span_6`.
      // `sum` tracks how full the row is. For widths 50, 50, 100, 50: the first is a first column
      // (sum 50), the second a last column (sum 100), the third pushes sum to 200 so it is reset
      // to 100 with no left padding, and the fourth is a first column, with sum going to 150 and
      // then reset to 50. `gIds` is not cleared by `changeView`, so only the first graph of the
      // page load gets the `gIds.length==1` padding.
      out.write("$(popup_chart_content).highcharts(JSON.parse(JSON.stringify(graphOptions)));\n$(loading).hide();\n$(loadingrt).hide();\n});\n};\ngIds.push(this.gId);\nvar newGraph = document.createElement('div');\n//$(newGraph).html(this.dispName);\n$(newGraph).prop(\"id\",\"dashboard_graph_\"+this.gId);//No I18N\n$(newGraph).addClass(\"col\");//No I18N\nif(this.width==100)\n{\n$(newGraph).addClass(\"span_12\");//No I18N\n}\nelse\n{\nthis.width=50;\n$(newGraph).addClass(sum + this.width > 100 || sum==0?\"span_6 dbchart-first-col\":\"span_6 dbchart-last-col\");//No I18N\n}\nsum=sum+this.width;\nif(sum>100)\n{\nsum=this.width;\n$(newGraph).css(\"padding-left\",\"0\");//No I18N\n}\nif(gIds.length==1)\n{\n$(newGraph).css(\"padding-left\",\"0\");//No I18N\n}\nvar chart_container=document.createElement('div');//No I18N\n$(chart_container).addClass(\"db-chart-container\");//No I18N\n$(chart_container).css({\n\"position\":\"relative\",//No I18N\n\"height\":\"318px\"//No I18N\n});\nvar chart_header=document.createElement('div');//No I18N\n$(chart_header).addClass(\"db-chart-header\");//No I18N\n$(chart_header).text(this.dispName);\n");
      out.write("$(chart_header).append('<ul class=\"db-tool-set\"><li class=\"refresh '+(tabName != \"o365\"?\"hide\":\"\" )+'\"><a style=\"cursor:pointer\"><i class=\"o365-icon icn-refresh\"></i></a></li><li class=\"zoom\" data-toggle=\"modal\" data-target=\"#maxGraph'+this.gId+'\"><a style=\"cursor:pointer\" ><i class=\"o365-icon icn-maximize\"></i></a></li></ul>');//No I18N\n$(chart_container).append(chart_header);\nvar chart_content=document.createElement('div');//No I18N\n$(chart_content).addClass(\"db-chart-content\");//No I18N\n$(chart_container).append(chart_content);\nvar popup_chart_content=document.createElement('div');//No I18N\n$(popup_chart_content).addClass(\"popup-chart-content\");//No I18N\nvar chart_container_popup=document.createElement('div');//No I18N\n$(chart_container_popup).append('<div id=\"maxGraph'+this.gId+'\"class=\"modal modal-show fade\" tabindex=\"-1\" role=\"dialog\"><div class=\"modal-dialog modal-width-8\" style=\"width:80vw;height:80vh;\"><div class=\"modal-content\"><div class=\"modal-header\"><button type=\"button\" class=\"close\" data-dismiss=\"modal\" aria-label=\"Close\"><span aria-hidden=\"true\">&times;</span></button><h4 class=\"modal-title\">'+this.dispName+'</h4></div><div class=\"modal-body\"></div></div></div></div>');//No I18N\n");
      // Each chart container gets two overlays, one for normal loads and one for realtime loads.
      // Both are absolutely positioned over the 318 px container and hidden until `getGraph` shows
      // one of them.
      out.write("$(chart_container_popup).find(\".modal-body\").append(popup_chart_content);\n$(newGraph).append(chart_container);\n$(newGraph).append(chart_container_popup);\n$(newGraph).appendTo(\".db-fluid-pane\");//No I18N\nvar loading=document.createElement(\"div\");//No I18N\n$(loading).addClass(\"loading\");//No I18N\n$(loading).css({\n\"position\":\"absolute\",//No I18N\n\"top\":0,//No I18N\n\"left\":0,//No I18N\n\"width\":\"100%\",//No I18N\n\"background\":\"white\",//No I18N\n\"opacity\":0.75,//No I18N\n\"height\":\"100%\",//No I18N\n\"display\":\"none\"//No I18N\n});\n$(loading).html('<div style=\"position:absolute;top:46%;left:39%;\"><img src=\"/webclient/images/loader-sm.gif\"><span style=\"line-height:32px;font-size:13px\">");
      out.print(rb.optString("o365.charts.loading","o365.charts.loading"));
      out.write("</span></div>');//No I18N\nvar loadingrt=document.createElement(\"div\");//No I18N\n$(loadingrt).addClass(\"loadingrt\");//No I18N\n$(loadingrt).css({\n\"position\":\"absolute\",//No I18N\n\"top\":0,//No I18N\n\"left\":0,//No I18N\n\"width\":\"100%\",//No I18N\n\"background\":\"white\",//No I18N\n\"opacity\":0.75,//No I18N\n\"height\":\"100%\",//No I18N\n\"display\":\"none\"//No I18N\n});\n$(loadingrt).html('<div style=\"position:absolute;top:46%;left:39%;\"><img src=\"/webclient/images/loader-sm.gif\"><span style=\"line-height:32px;font-size:13px\">");
      out.print(rb.optString("o365.charts.loading_realtime","o365.charts.loading_realtime"));
      // Each container draws once with `isRealtime` false. Its refresh button redraws with
      // `isRealtime` true. Each `changeView` call also starts a full-page reload timer using the
      // clamped `timeout`. The two view buttons switch tabs and toggle the tile strip, and `o365`
      // is drawn first.
      out.write("</span></div>');//No I18N\n$(chart_container).append(loading);\n$(chart_container).append(loadingrt);\n//$(loadingrt).hide();\ngetGraph(false);\n$(chart_header).find(\".refresh\").click(function(){//No I18N\ngetGraph(true);\n});\n});\nvar interval=setTimeout(function(){\nlocation.reload();\n},timeout);\n$('.db-fluid-pane').append('<div class=\"col span_16\" style=\"width: 100%;\"></div>');//No I18N\nif(showAlerts && tabName=='o365')\n{\n$(\"#alertContainer\").addClass('db-static-pane-container');\n}\nelse\n{\n$(\"#alertContainer\").removeClass('db-static-pane-container');\n}\n};\n$(\"#graphicalView\").click(function(){//No I18N\nchangeView('o365');//No I18N\n$(\".o365-db-wrapper .added-top-strip .section\").removeClass('hide');\n$(\"#summaryView\").removeClass('active');\n$(\"#graphicalView\").addClass('active');\n});\n$(\"#summaryView\").click(function(){//No I18N\nchangeView('o365Summary');//No I18N\n$(\".o365-db-wrapper .added-top-strip .section\").addClass('hide');\n$(\"#graphicalView\").removeClass('active');\n$(\"#summaryView\").addClass('active');\n});\nchangeView('o365');//No I18N\n");
      // The body declares the ids and classes the script looks up. The script only runs on
      // document ready, so these elements exist by the time it queries them.
      out.write("});\n});</script></head><body style=\"padding:0 10px\" bgcolor=white class=\"db-light-gray-bg\"><div class=\"o365-db-wrapper\"><div class=\"db-top-strip\"><div class=\"db-top-strip-lhs\"><ul class=\"nav navbar-nav\" id=\"dashboarTopNav\"><li id=\"graphicalView\" class=\"active\" style=\"cursor:pointer\"><a>");
      out.print(rb.optString("o365.dashboard.view.graphical_view","o365.dashboard.view.graphical_view"));
      out.write("</a></li><li id=\"summaryView\" style=\"cursor:pointer\"><a>");
      out.print(rb.optString("o365.dashboard.view.summary_view","o365.dashboard.view.summary_view"));
      // `tileDiv`, `db-fluid-pane`, `alertContainer`, `recentAlerts` and `alertSummary` start
      // empty and are filled by the script. The 160 px `data-buffer-height` feeds the height rule
      // described above.
      out.write("</a></li></ul></div></div><div class=\"o365-db-wrapper added-top-strip\"><div class=\"section db-mini-widget\" id=\"tileDiv\"></div><div id=\"alertContainer\"><div class=\"db-fluid-pane\"></div><div class=\"db-static-right-pane\" ><div class=\"section\"><div class=\"col span_12\"><div class=\"db-chart-container\" id=\"recentAlerts\"><div class=\"db-chart-header\">");
      out.print(rb.optString("o365.home.audit.recent_alerts","o365.home.audit.recent_alerts"));
      // This is the shared alert detail modal. Its empty table is cleared and refilled each time
      // an alert link opens it.
      out.write("</div><div class=\"db-chart-content\"><div class=\"tab-content\"><div class=\"row\" id=\"alertSummary\"><div class=\"col-md-12\"><div class=\"db-rhs-alerts\"></div></div></div><div class=\"o365-custom-scroll-hover\" data-toggle=\"custom-height\" data-attr=\"data-height\" data-scrollbar-position=\"inside\" data-buffer-height=\"160\"><ul class=\"stack-style\"><!--Alerts go here--></ul></div></div></div></div></div></div></div></div></div></div><div id=\"alertDetailModal\" class=\"modal modal-show fade\" tabindex=\"-1\" role=\"dialog\"><div class=\"modal-dialog modal-width-8\"><div class=\"modal-content\"><div class=\"modal-header\"><button type=\"button\" class=\"close\" data-dismiss=\"modal\" aria-label=\"Close\"><span aria-hidden=\"true\">&times;</span></button>");
      out.write("\n<h4 class=\"modal-title\">\n");
      out.print(rb.optString("o365.alert.alert_details","o365.alert.alert_details"));
      out.write("\n</h4></div><div class=\"modal-body modal-body-sm\"><div><div class=\"o365-table-setter o365-border-box o365-custom-scroll-hover\" data-height=\"500px\"><table class=\"table o365-table target_class\"></table></div></div></div></div></div></div></body></html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException means the page was stopped on purpose, so it is ignored. For any other
      // error, a committed response has its buffered output flushed, and an uncommitted one has
      // its partial HTML discarded. An IOException at this step is swallowed so that the original
      // throwable is the one reported.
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
        // Without a page context, for example when `getPageContext` itself failed, the throwable
        // is wrapped in a ServletException and rethrown to the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on success and on failure, so the page context is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
