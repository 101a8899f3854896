package com.tf.xcom.nspeller;

/**
 * 철자검사 대화상자의 선택사항.
 */
public class SpellDialogOptions {

    /** 대화상자 제목, 없으면 null. */
    private String title;

    /**
     * 대화상자 제목을 얻습니다. showDialog와 showDialogAt이 제목에 씁니다.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
