/*
 * Holds one title, fixed at construction and never changed afterwards.
 */
package com.welvivio.myblog.model;

public class ViewMoreModel {

    private final String title;

    public ViewMoreModel(String title){
        this.title = title;
    }

    public String getTitle(){
        return title;
    }

}
