package com.manageengine.o365.server.authentication;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** The FORM login's error page: the sign-in page again, with its status message. */
public class LoginFailedServlet extends HttpServlet {

  @Override
  protected void service(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    request.setAttribute("login_status", "o365.login_page.status.invalid_username_password");
    request.getRequestDispatcher("/jsp/common/Login.jsp").forward(request, response);
  }
}
