/*
 * Holds the settings for one job of type conversation or record: input and output languages, paths
 * for the original and translated text and files, flags telling whether speech recognition and
 * translation are needed, and a type code. It is a plain mutable holder with a toString for
 * logging and does no checks of its own.
 */
package com.fenrorex.chat.entity;

import com.fenrorex.universal.entity.language.Language;

public class ConvEntity {
    /**
     * These are the intended type values, but the field is not limited to them, and a new instance
     * has type 0, which matches neither.
     */
    public static final int TYPE_CONV = 1;
    public static final int TYPE_RECORD = 2;

    private Language input_language;
    private Language output_language;
    /**
     * The paths are stored as given; nothing here checks that they exist or are non-null.
     */
    private String txt_org_filepath;
    private String file_org_filepath;
    private String txt_trans_filepath;
    private String file_trans_filepath;

    /**
     * Both flags are false on a new instance until set.
     */
    private boolean needRecognASR;
    private boolean needTrans;

    private int type;

    public Language getInput_language() {
        return input_language;
    }

    public void setInput_language(Language input_language) {
        this.input_language = input_language;
    }

    public Language getOutput_language() {
        return output_language;
    }

    public void setOutput_language(Language output_language) {
        this.output_language = output_language;
    }

    public String getTxt_org_filepath() {
        return txt_org_filepath;
    }

    public void setTxt_org_filepath(String txt_org_filepath) {
        this.txt_org_filepath = txt_org_filepath;
    }

    public String getFile_org_filepath() {
        return file_org_filepath;
    }

    public void setFile_org_filepath(String file_org_filepath) {
        this.file_org_filepath = file_org_filepath;
    }

    public String getTxt_trans_filepath() {
        return txt_trans_filepath;
    }

    public void setTxt_trans_filepath(String txt_trans_filepath) {
        this.txt_trans_filepath = txt_trans_filepath;
    }

    public String getFile_trans_filepath() {
        return file_trans_filepath;
    }

    public void setFile_trans_filepath(String file_trans_filepath) {
        this.file_trans_filepath = file_trans_filepath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNeedRecognASR() {
        return needRecognASR;
    }

    public void setNeedRecognASR(boolean needRecognASR) {
        this.needRecognASR = needRecognASR;
    }

    public boolean isNeedTrans() {
        return needTrans;
    }

    public void setNeedTrans(boolean needTrans) {
        this.needTrans = needTrans;
    }

    @Override
    public String toString() {
        // The four paths are printed inside single quotes, so a null path shows as 'null'.
        return "ConvEntity{" +
                "input_language=" + input_language +
                ", output_language=" + output_language +
                ", txt_org_filepath='" + txt_org_filepath + '\'' +
                ", file_org_filepath='" + file_org_filepath + '\'' +
                ", txt_trans_filepath='" + txt_trans_filepath + '\'' +
                ", file_trans_filepath='" + file_trans_filepath + '\'' +
                ", needRecognASR=" + needRecognASR +
                ", needTrans=" + needTrans +
                ", type=" + type +
                '}';
    }
}
