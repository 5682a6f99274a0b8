package o365.stubs;

import java.io.IOException;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the console's home, which lies outside these pages: a plain page naming the
 * signed-in user, so that a sign-in has somewhere to land.
 */
@WebServlet("/AppsHome.do")
public class AppsHome extends HttpServlet {

  @Override
  protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
    String user = request.getRemoteUser().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    response.setContentType("text/html;charset=UTF-8");
    response.getWriter().print("<!DOCTYPE html><html><head><title>Console</title></head><body><p>Signed in as <b>"
        + user + "</b></p></body></html>");
  }
}
