/*
 * Plain data holder for one list entry: each field has a getter and setter with no checks, so any
 * field stays null until it is set.
 */
package com.priderel;

/**
 * One remedy of the home list: its id, title, page (the asset URL), subtitle and image URL.
 */
public class SimpleItem {

    /**
     * Boxed, so null until setId; DetalleActivity compares it with a primitive long, which unboxes
     * it.
     */
    private Long id;
    private String titulo;
    /**
     * Holds the address of a page that DetalleActivity loads in its WebView, such as an asset
     * page, not the text itself.
     */
    private String descripcion;
    private String subtitulo;
    private String urlImage;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public void setSubtitulo(String subtitulo) {
        this.subtitulo = subtitulo;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }
}
