/*
 * Holds one menu or submenu record: codes, names, level, attached PDF name, path and size, plus a
 * result text and result code. Each string field is read and written through a plain getter and
 * setter.
 */
package com.ellabex.beans;

import java.util.List;

public class MenuSubMenu {

    /**
     * The elements are typed only as Object, so any reader has to cast them.
     */
    List<Object> Menus;
    /**
     * Every value, including PDFSize and Level, stays a string with no parsing or checks. These
     * fields are package-private, so code in the same package can bypass the setters.
     */
    String Level, MenuCode, MenuName, PDFName, PDFPath, PDFSize, Result, ResultCode, SubMenuCode, SubMenuName;

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public void setMenuCode(String menuCode) {
        MenuCode = menuCode;
    }

    public String getMenuCode() {
        return MenuCode;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    public String getMenuName() {
        return MenuName;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the parameter
     * would be assigned to itself.
     */
    public void setPDFName(String PDFName) {
        this.PDFName = PDFName;
    }

    public String getPDFName() {
        return PDFName;
    }

    public void setPDFPath(String PDFPath) {
        this.PDFPath = PDFPath;
    }

    public String getPDFPath() {
        return PDFPath;
    }

    public void setPDFSize(String PDFSize) {
        this.PDFSize = PDFSize;
    }

    public String getPDFSize() {
        return PDFSize;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getResult() {
        return Result;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setSubMenuCode(String subMenuCode) {
        SubMenuCode = subMenuCode;
    }

    public String getSubMenuCode() {
        return SubMenuCode;
    }

    public void setSubMenuName(String subMenuName) {
        SubMenuName = subMenuName;
    }

    public String getSubMenuName() {
        return SubMenuName;
    }
}
