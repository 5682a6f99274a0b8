package com.manageengine.o365.server.authentication;

import com.adventnet.authentication.util.AuthUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The first step of REST-API authentication: a known user name goes back to the sign-in page's
 * password step for that user, an unknown one back to the user name step with a status message.
 */
public class VerifyUserServlet extends HttpServlet {

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    String userName = request.getParameter("userName");
    if (AuthUtil.getUserId(userName, request.getParameter("domainName")) != null) {
      request.setAttribute("isUserVerified", true);
      request.setAttribute("j_username", userName);
    } else {
      request.setAttribute("login_status", "o365.login_page.status.invalid_username");
    }
    request.getRequestDispatcher("/jsp/common/Login.jsp").forward(request, response);
  }
}
