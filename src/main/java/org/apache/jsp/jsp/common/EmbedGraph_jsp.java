/*
 * Serves an HTML page that shows one exported dashboard chart full screen, localized by the locale
 * stored with the export or else by the request. The server side parses the "id" query parameter,
 * fetches the export record and a localized string bundle, and writes each label into the page.
 * The embedded script then reads "id" and "refresh" from the URL, fetches the export's graph
 * identifiers with a blocking call, draws the chart with Highcharts through loadGraph, and redraws
 * on the refresh button and on a timer of at least one hour. Errors thrown while rendering go to
 * the page context's exception handling, and the page context is released on every path.
 */
package org.apache.jsp.jsp.common;

import com.manageengine.ads.fw.i18n.I18N;
import com.manageengine.o365.server.dashboard.DashboardHandler;

import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 * Servlet for the page; the container calls _jspInit once, then _jspService for each request, then
 * _jspDestroy.
 */
public final class EmbedGraph_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Shared factory that hands out and takes back the per-request PageContext used in _jspService.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Package and class import sets, filled once in the static block below and returned unchanged by
   * the two getters.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_classes = new java.util.HashSet<>();
    _jspx_imports_classes.add("com.manageengine.o365.server.dashboard.DashboardHandler");
    _jspx_imports_classes.add("org.json.JSONObject");
    _jspx_imports_classes.add("java.util.Locale");
    _jspx_imports_classes.add("com.manageengine.ads.fw.i18n.I18N");
  }

  /**
   * Set in _jspInit from the servlet config, so they are null until the container has initialised
   * the servlet.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map as is, with no copy.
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
   * Looks up the EL expression factory from the application's JSP context and the instance manager
   * for this servlet's config.
   */
  public void _jspInit() {
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
  }

  /**
   * Holds nothing to release, since the only per-request resource is the page context freed in
   * _jspService.
   */
  public void _jspDestroy() {
  }

  /**
   * Writes the whole page in one pass; any failure after the method check lands in the catch block
   * below.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // Error dispatches pass whatever their method, so an error page forwarded here still renders;
    // any other method outside GET, POST and HEAD gets a 405 with no body.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET POST or HEAD");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html");
      // No error page URL, a session is required, an 8192-character buffer, and autoflush on; the
      // buffer is what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("<html>");
      out.write("<head>");
      out.write("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=100\"/>\n");
      out.write("<link rel=\"stylesheet\" href=\"/webclient/assets/webclient.css?bN=4323\"/><link rel=\"stylesheet\" href=\"/webclient/assets/app1.css?bN=4323\"/><link rel=\"stylesheet\" href=\"/webclient/assets/app2.css?bN=4323\"/><link rel=\"icon\" type=\"image/x-icon\" href=\"/webclient/images/o365-favicon.ico\"><script type=\"text/javascript\" src=\"/webclient/vendor/js/jquery.js?bN=4323\"></script><script type=\"text/javascript\" src=\"/webclient/vendor/js/highcharts.js?bN=4323\"></script><script type=\"text/javascript\" src=\"/webclient/vendor/js/data.js?bN=4323\"></script>");
      // A missing or non-numeric "id" makes parseLong throw NumberFormatException, which reaches
      // the catch block before any chart script is written.
      JSONObject dbGraph = DashboardHandler.getExportedGraph(Long.parseLong(request.getParameter("id")));
      // The stored LOCALE value is cast straight to Locale, so it must be held in the JSON as a
      // Locale object.
      Locale locale = dbGraph.has("LOCALE") ? (Locale) dbGraph.get("LOCALE") : null;
      // With a stored locale the bundle is built from the record's BASE_NAME and that locale;
      // without one it falls back to the request-based bundle.
      JSONObject rb = locale != null ? new JSONObject(I18N.getInstance().getJSBundle(dbGraph.getString("BASE_NAME"), locale)) : new JSONObject(I18N.getInstance().getJSBundle(request));

      out.write("<script>");
      // Shows one of two loading overlays, POSTs params to the getGraph operation, and draws or
      // replaces the chart in .db-chart-content when the reply arrives.
      out.write("function loadGraph(params, isRealTime)\n");
      out.write("{\n");
      out.write("params.isRealtime = isRealTime;\n");
      out.write("if (isRealTime)\n");
      out.write("{\n");
      out.write("$(\".loadingrt\").css(\"display\", \"block\"); //No I18N\n");
      out.write("$(\".loading\").css(\"display\", \"none\"); //No I18N\n");
      out.write("}\n");
      out.write("else\n");
      out.write("{\n");
      out.write("$(\".loading\").css(\"display\", \"block\"); //No I18N\n");
      out.write("$(\".loadingrt\").css(\"display\", \"none\"); //No I18N\n");
      out.write("}\n");
      out.write("$(\".data-status\").remove(); //No I18N\n");
      out.write("var graphObj = {};\n");
      out.write("$.ajax({\n");
      out.write("url: \"/RestAPI/UA/Dashboard?operation=getGraph\", //No I18N\n");
      out.write("data: {\n");
      out.write("\"params\": JSON.stringify(params)//No I18N\n");
      out.write("},\n");
      out.write("async: true,\n");
      out.write("type: 'POST', //NO I18N\n");
      out.write("dataType: 'json', //NO I18N\n");
      out.write("}).done(function (json) {\n");
      out.write("graphObj = json;\n");
      out.write("//console.log(json);\n");
      // While the report is still running the reply is ignored and the same request is retried
      // after 4000 ms with isRealTime false, so the retries show the plain loading overlay.
      out.write("if (graphObj.IS_REPORT_RUNNING)\n");
      out.write("{\n");
      out.write("setTimeout(function () {\n");
      out.write("loadGraph(params, false)\n");
      out.write("}, 4000);\n");
      out.write("return;\n");
      out.write("}\n");
      out.write("$(\".loadingrt\").css(\"display\", \"none\"); //No I18N\n");
      out.write("$(\".loading\").css(\"display\", \"none\"); //No I18N\n");
      // An empty data object or an empty column list destroys any chart already drawn and puts the
      // localized no-data notice in its place.
      out.write("if (Object.keys(json.data).length <= 0 || json.data.columns.length <= 0)\n");
      out.write("{\n");
      out.write("if ($('body').find('.db-chart-content').highcharts() != null)\n");
      out.write("$('body').find('.db-chart-content').highcharts().destroy(); //No I18N\n");
      out.write("var noDataDiv = '<div class=\"data-status\" style=\"height:100%;border:0;\"><div class=\"no-data\" ><i class=\"o365-icon icn-no-data-info\"></i><span class=\"o365-thin-bold\" style=\"position:absolute;font-size:13px;line-height:32px\">");
      // Each optString falls back to the key itself, so a label missing from the bundle appears on
      // the page as its key.
      out.print( rb.optString("o365.common.text.no_data_avail", "o365.common.text.no_data_avail"));
      out.write("</span></div></div>'; //NO I18N\n");
      out.write("$('body').find(\".db-chart-content\").html(noDataDiv);//No I18N\n");
      out.write("return;\n");
      out.write("}\n");
      out.write("if (graphObj.plotOptions != null && graphObj.plotOptions.pie != null)\n");
      out.write("{\n");
      out.write("var plotOptions = graphObj.plotOptions;\n");
      out.write("var pie = plotOptions.pie;\n");
      out.write("var dataLabels = pie.dataLabels;\n");
      out.write("dataLabels.format = null;\n");
      // The pie data label formatter comes back as source text and is evaluated into a function,
      // and format is cleared so Highcharts uses that function.
      out.write("var formatter = eval(\"(\" + dataLabels.formatter + \")\");\n");
      out.write("dataLabels.formatter = formatter;\n");
      out.write("}\n");
      // Reads graphObj.tooltip without a null check, so the reply must carry a tooltip object.
      out.write("if (graphObj.tooltip.pointFormatter != null)\n");
      out.write("{\n");
      out.write("var tooltip = graphObj.tooltip;\n");
      out.write("var pointFormatter = eval(\"(\" + tooltip.pointFormatter + \")\");\n");
      out.write("tooltip.pointFormatter = pointFormatter;\n");
      out.write("}\n");
      // Any MODEL_TYPE other than 1 hides the refresh button, and a missing MODEL_TYPE leaves it
      // shown.
      out.write("if(graphObj.MODEL_TYPE !=null && graphObj.MODEL_TYPE!=1) //Here 1 is for default graph view \n");
      out.write("{\n");
      out.write("$('.refresh').addClass('hide');\n");
      out.write("}\n");
      out.write("$(\"body\").find('.db-chart-content').highcharts(graphObj); //No I18N\n");
      out.write("});\n");
      out.write("}\n");
      out.write("$(document).ready(function () {\n");
      // Day names start with Sunday, the order Highcharts expects for its weekdays option.
      out.write("var daysOfWeek = ['");
      out.print( rb.optString("o365.common.text.sun", "o365.common.text.sun"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.mon", "o365.common.text.mon"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.tue", "o365.common.text.tue"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.wed", "o365.common.text.wed"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.thu", "o365.common.text.thu"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.fri", "o365.common.text.fri"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.sat", "o365.common.text.sat"));
      out.write("'];\n");
      out.write("var monthNames = ['");
      out.print( rb.optString("o365.common.text.jan", "o365.common.text.jan"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.feb", "o365.common.text.feb"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.mar", "o365.common.text.mar"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.apr", "o365.common.text.apr"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.may", "o365.common.text.may"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.jun", "o365.common.text.jun"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.jul", "o365.common.text.jul"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.aug", "o365.common.text.aug"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.sep", "o365.common.text.sep"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.oct", "o365.common.text.oct"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.nov", "o365.common.text.nov"));
      out.write("', '");
      out.print( rb.optString("o365.common.text.dec", "o365.common.text.dec"));
      out.write("'];\n");
      // The same month list feeds both months and shortMonths, and useUTC false makes the chart
      // show times in the browser's local zone.
      out.write("Highcharts.setOptions({\n");
      out.write("global: ");
      out.write("{\n");
      out.write("useUTC: false\n");
      out.write("},\n");
      out.write("lang: \n");
      out.write("{\n");
      out.write("months: monthNames,\n");
      out.write("weekdays: daysOfWeek,\n");
      out.write("shortMonths: monthNames,\n");
      out.write("resetZoom: '");
      out.print( rb.optString("o365.charts.reset_zoom", "o365.charts.reset_zoom"));
      out.write("'//No I18N\n");
      out.write("}\n");
      out.write("});\n");
      // Splits the query string on "&" and "="; the last "id" and the last "refresh" win, and
      // refresh is read as minutes and turned into milliseconds.
      out.write("var searchString = window.location.search.substring(1);\n");
      out.write("var request = searchString.split(\"&\");\n");
      out.write("var expId = -1;\n");
      out.write("var timeout = -1;\n");
      out.write("$.each(request, function () {\n");
      out.write("if (this.split(\"=\")[0] == \"id\")\n");
      out.write("{\n");
      out.write("expId = this.split(\"=\")[1];\n");
      out.write("}\n");
      out.write("else if (this.split(\"=\")[0] == \"refresh\")\n");
      out.write("{\n");
      out.write("timeout = this.split(\"=\")[1] * 1000 * 60;\n");
      out.write("//console.log(timeout);\n");
      out.write("}\n");
      out.write("});\n");
      out.write("//console.log(expId);\n");
      out.write("var graphInfo = {};\n");
      out.write("$.ajax({\n");
      out.write("url: '/RestAPI/UA/Dashboard?operation=getExportedGraph', //No I18N\n");
      out.write("data: {\n");
      out.write("\"export_id\": expId//No I18N\n");
      out.write("},\n");
      // The call is synchronous so graphInfo is filled before params is built below; if it fails,
      // gId, accId and userId stay undefined.
      out.write("async: false,\n");
      out.write("type: 'POST', //NO I18N\n");
      out.write("dataType: 'json', //NO I18N\n");
      out.write("}).done(function (json) {\n");
      out.write("graphInfo = json;\n");
      out.write("$(\".chart-title\").text(json.title); //No I18N\n");
      out.write("$(document).prop(\"title\", json.title); //No I18N\n");
      out.write("/* $(\".data-status\").html(\"Graph ID=\"+json.gId+\"<br>UserId=\"+json.userId+\"<br>accId=\"+json.accId); */\n");
      out.write("});\n");
      out.write("/* $(\".chart-title\").text(graphInfo.title);\n");
      out.write("$(document).prop(graphInfo.title); */\n");
      out.write("//console.log(graphInfo);\n");
      // data wraps params but is not sent anywhere; loadGraph receives params directly.
      out.write("var data = {};\n");
      out.write("var params = {};\n");
      out.write("params.gId = graphInfo.gId;\n");
      out.write("params.accId = graphInfo.accId;\n");
      out.write("params.userId = graphInfo.userId;\n");
      out.write("params.fullScreen = true;\n");
      out.write("data.params = params;\n");
      out.write("loadGraph(params, false);\n");
      out.write("//console.log(data);\n");
      // A manual refresh shows the realtime overlay, while the first load uses the plain one.
      out.write("$(\".refresh\").click(function () { //No I18N\n");
      out.write("//alert(\"clicked\");\n");
      out.write("loadGraph(params, true);\n");
      out.write("});\n");
      // Refresh of 90 gives 5,400,000 ms, and 90 is not under 60, so it is kept; refresh of 30 or
      // none becomes 3,600,000 ms, and a non-numeric value yields NaN, which fails isNumeric and
      // also becomes one hour.
      out.write("if (timeout == -1 || timeout / (60 * 1000) < 60 || !$.isNumeric(timeout))\n");
      out.write("{\n");
      out.write("timeout = 60 * 60 * 1000;\n");
      out.write("}\n");
      // Keeps redrawing with the realtime overlay until the page is closed; the interval id is
      // stored but never cleared.
      out.write("var interval = setInterval(function () {\n");
      out.write("loadGraph(params, true);\n");
      out.write("}, timeout);\n");
      out.write("});");
      out.write("</script>");
      out.write("</head>");
      // The script locates elements by class when the document is ready, so the layout below must
      // keep the chart-title, refresh, db-chart-content, data-status, loading and loadingrt
      // classes.
      out.write("<body bgcolor=white>");
      out.write("<div class=\"o365-db-wrapper\">");
      out.write("<div class=\"db-chart-container\" style=\"position:relative;height:100%\">");
      out.write("<div class=\"db-chart-header\">");
      out.write("<span class=\"chart-title\"></span> ");
      out.write("<ul class=\"db-tool-set\">");
      out.write("<li class=\"refresh\">");
      out.write("<a style=\"cursor:pointer\">");
      out.write("\n");
      out.write("<i class=\"o365-icon icn-refresh\"></i>");
      out.write("\n");
      out.write("</a>");
      out.write("</li>");
      out.write("</ul>");
      out.write("</div>");
      // Starts with an empty data-status block, which loadGraph removes before each request.
      out.write("<div class=\"db-chart-content\" style=\"height:95%\">");
      out.write("<div class=\"data-status\" style=\"height:100%;border:0;\">");
      out.write("</div>");
      out.write("</div>");
      // Plain loading overlay, hidden at first and shown by loadGraph for the first load and its
      // retries.
      out.write("<div class=\"loading\" style=\"position:absolute;top:0;left:0;width:100%;background:white;opacity:0.75;height:100%;display:none\">");
      out.write("<div style=\"position:absolute;top:50%;left:43%;\">");
      out.write("<img src=\"/webclient/images/loader-sm.gif\">");
      out.write("\n");
      out.write("<span class=\"o365-thin-bold\" style=\"line-height:32px;font-size:13px\">");
      out.print( rb.optString("o365.charts.loading", "o365.charts.loading"));
      out.write("</span>");
      out.write("</div>");
      out.write("</div>");
      // Realtime overlay, shown for button and timer refreshes; loadGraph always shows one overlay
      // and hides the other.
      out.write("<div class=\"loadingrt\" style=\"position:absolute;top:0;left:0;width:100%;background:white;opacity:0.75;height:100%;display:none\">");
      out.write("<div style=\"position:absolute;top:50%;left:43%;\">");
      out.write("<img src=\"/webclient/images/loader-sm.gif\"> ");
      out.write("<span class=\"o365-thin-bold\" style=\"line-height:32px;font-size:13px\">");
      out.print( rb.optString("o365.charts.loading_realtime", "o365.charts.loading_realtime"));
      out.write("</span>");
      out.write("</div>");
      out.write("</div>");
      out.write("</div>");
      out.write("</div>");
      out.write("</body>");
      out.write("</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException means processing was stopped on purpose, so it is swallowed without
      // error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A committed response can only be flushed, while an uncommitted one has its buffered
        // output dropped so the error output starts clean; an IOException from either step is
        // ignored.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Passes the failure to the page context's exception handling when one exists, or else
        // wraps it in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the SkipPageException and error cases, so the page context
      // is handed back once per request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
