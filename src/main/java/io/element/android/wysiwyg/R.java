package io.element.android.wysiwyg;

public final class R {
  private R() {}

  public static final class attr {
    public static int bulletGap;

    public static int bulletRadius;

    public static int codeBlockBackgroundDrawable;

    public static int codeBlockLeadingMargin;

    public static int codeBlockRelativeTextSize;

    public static int codeBlockVerticalPadding;

    public static int inlineCodeHorizontalPadding;

    public static int inlineCodeMultiLineBgLeft;

    public static int inlineCodeMultiLineBgMid;

    public static int inlineCodeMultiLineBgRight;

    public static int inlineCodeRelativeTextSize;

    public static int inlineCodeSingleLineBg;

    public static int inlineCodeVerticalPadding;

    public static int pillBackgroundColor;

    static {
      R.attr.bulletGap = 2130968730;

      R.attr.bulletRadius = 2130968731;

      R.attr.codeBlockBackgroundDrawable = 2130968829;

      R.attr.codeBlockLeadingMargin = 2130968830;

      R.attr.codeBlockRelativeTextSize = 2130968831;

      R.attr.codeBlockVerticalPadding = 2130968832;

      R.attr.inlineCodeHorizontalPadding = 2130969226;

      R.attr.inlineCodeMultiLineBgLeft = 2130969227;

      R.attr.inlineCodeMultiLineBgMid = 2130969228;

      R.attr.inlineCodeMultiLineBgRight = 2130969229;

      R.attr.inlineCodeRelativeTextSize = 2130969230;

      R.attr.inlineCodeSingleLineBg = 2130969231;

      R.attr.inlineCodeVerticalPadding = 2130969232;

      R.attr.pillBackgroundColor = 2130969557;
    }

    private attr() {}
  }

  public static final class color {
    public static int default_pill_bg;

    public static int inline_code_bg;

    public static int inline_code_border;

    static {
      R.color.default_pill_bg = 2131099711;

      R.color.inline_code_bg = 2131099767;

      R.color.inline_code_border = 2131099768;
    }

    private color() {}
  }

  public static final class drawable {
    public static int code_block_bg;

    public static int inline_code_multi_line_bg_left;

    public static int inline_code_multi_line_bg_mid;

    public static int inline_code_multi_line_bg_right;

    public static int inline_code_single_line_bg;

    static {
      R.drawable.code_block_bg = 2131230851;

      R.drawable.inline_code_multi_line_bg_left = 2131231297;

      R.drawable.inline_code_multi_line_bg_mid = 2131231298;

      R.drawable.inline_code_multi_line_bg_right = 2131231299;

      R.drawable.inline_code_single_line_bg = 2131231300;
    }

    private drawable() {}
  }

  public static final class dimen {
    public static int code_block_border_radius;

    public static int code_block_border_width;

    public static int inline_code_border_radius;

    public static int inline_code_border_width;

    static {
      R.dimen.code_block_border_radius = 2131165272;

      R.dimen.code_block_border_width = 2131165273;

      R.dimen.inline_code_border_radius = 2131165378;

      R.dimen.inline_code_border_width = 2131165379;
    }

    private dimen() {}
  }

  public static final class integer {
    public static int defaultCodeTextSizeProportion;

    static {
      R.integer.defaultCodeTextSizeProportion = 2131427334;
    }

    private integer() {}
  }

  public static final class style {
    public static int EditorEditText;

    public static int EditorStyledTextView;

    static {
      R.style.EditorEditText = 2131951917;

      R.style.EditorStyledTextView = 2131951918;
    }

    private style() {}
  }

  public static final class styleable {
    public static int EditorEditText_bulletGap = 0;

    public static int EditorEditText_bulletRadius = 1;

    public static int EditorEditText_codeBlockBackgroundDrawable = 2;

    public static int EditorEditText_codeBlockLeadingMargin = 3;

    public static int EditorEditText_codeBlockRelativeTextSize = 4;

    public static int EditorEditText_codeBlockVerticalPadding = 5;

    public static int EditorEditText_inlineCodeHorizontalPadding = 6;

    public static int EditorEditText_inlineCodeMultiLineBgLeft = 7;

    public static int EditorEditText_inlineCodeMultiLineBgMid = 8;

    public static int EditorEditText_inlineCodeMultiLineBgRight = 9;

    public static int EditorEditText_inlineCodeRelativeTextSize = 10;

    public static int EditorEditText_inlineCodeSingleLineBg = 11;

    public static int EditorEditText_inlineCodeVerticalPadding = 12;

    public static int EditorEditText_pillBackgroundColor = 13;

    public static int EditorStyledTextView_codeBlockBackgroundDrawable = 0;

    public static int EditorStyledTextView_codeBlockLeadingMargin = 1;

    public static int EditorStyledTextView_codeBlockRelativeTextSize = 2;

    public static int EditorStyledTextView_codeBlockVerticalPadding = 3;

    public static int EditorStyledTextView_inlineCodeHorizontalPadding = 4;

    public static int EditorStyledTextView_inlineCodeMultiLineBgLeft = 5;

    public static int EditorStyledTextView_inlineCodeMultiLineBgMid = 6;

    public static int EditorStyledTextView_inlineCodeMultiLineBgRight = 7;

    public static int EditorStyledTextView_inlineCodeRelativeTextSize = 8;

    public static int EditorStyledTextView_inlineCodeSingleLineBg = 9;

    public static int EditorStyledTextView_inlineCodeVerticalPadding = 10;

    public static int EditorStyledTextView_pillBackgroundColor = 11;

    public static int[] EditorEditText;

    public static int[] EditorStyledTextView;

    static {
      int[] editorEditTextAttrs = new int[14];

      editorEditTextAttrs[0] = 2130968730;
      editorEditTextAttrs[1] = 2130968731;
      editorEditTextAttrs[2] = 2130968829;
      editorEditTextAttrs[3] = 2130968830;
      editorEditTextAttrs[4] = 2130968831;
      editorEditTextAttrs[5] = 2130968832;
      editorEditTextAttrs[6] = 2130969226;
      editorEditTextAttrs[7] = 2130969227;
      editorEditTextAttrs[8] = 2130969228;
      editorEditTextAttrs[9] = 2130969229;
      editorEditTextAttrs[10] = 2130969230;
      editorEditTextAttrs[11] = 2130969231;
      editorEditTextAttrs[12] = 2130969232;
      editorEditTextAttrs[13] = 2130969557;
      EditorEditText = editorEditTextAttrs;

      int[] editorStyledTextViewAttrs = new int[12];

      editorStyledTextViewAttrs[0] = 2130968829;
      editorStyledTextViewAttrs[1] = 2130968830;
      editorStyledTextViewAttrs[2] = 2130968831;
      editorStyledTextViewAttrs[3] = 2130968832;
      editorStyledTextViewAttrs[4] = 2130969226;
      editorStyledTextViewAttrs[5] = 2130969227;
      editorStyledTextViewAttrs[6] = 2130969228;
      editorStyledTextViewAttrs[7] = 2130969229;
      editorStyledTextViewAttrs[8] = 2130969230;
      editorStyledTextViewAttrs[9] = 2130969231;
      editorStyledTextViewAttrs[10] = 2130969232;
      editorStyledTextViewAttrs[11] = 2130969557;
      EditorStyledTextView = editorStyledTextViewAttrs;
    }

    private styleable() {}
  }
}
