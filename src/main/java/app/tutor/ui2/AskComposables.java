/*
 * Builds twelve shared composable values once, at class load, each pairing a fixed integer key
 * with one ActionLabelContent or ButtonBarContent constant and false. The field names do not
 * always match what they wrap: sourceTitle wraps ButtonBarContent.ClearButton and is the button
 * content SourcesHeader uses, and sourceRow wraps ButtonBarContent.SourcesBadge.
 */
package app.tutor.ui2;

public abstract class AskComposables {
   public static final e1.h_2 backButton;
   public static final e1.h_2 sourceRow;
   public static final e1.h_2 sourceIcon;
   public static final e1.h_2 sourceTitle;
   public static final e1.h_2 sourceSubtitle;
   public static final e1.h_2 sourceBadge;
   public static final e1.h_2 includeChip;
   public static final e1.h_2 excludeChip;
   public static final e1.h_2 takePhotoIcon;
   public static final e1.h_2 pickPhotoAction;
   public static final e1.h_2 promptField;
   public static final e1.h_2 sendButton;

   static {
      ActionLabelContent label = ActionLabelContent.BACK;
      backButton = new e1.h_2(-917380325, label, false);
      ButtonBarContent content = ButtonBarContent.SourcesBadge;
      sourceRow = new e1.h_2(-1295658412, content, false);
      content = ButtonBarContent.ItemHint;
      sourceIcon = new e1.h_2(1033760228, content, false);
      content = ButtonBarContent.ClearButton;
      sourceTitle = new e1.h_2(-1264607989, content, false);
      content = ButtonBarContent.ClearOutlinedButton;
      sourceSubtitle = new e1.h_2(-907941105, content, false);
      content = ButtonBarContent.ApplyButton;
      sourceBadge = new e1.h_2(-547894447, content, false);
      label = ActionLabelContent.INCLUDE;
      includeChip = new e1.h_2(1827774568, label, false);
      label = ActionLabelContent.EXCLUDE;
      excludeChip = new e1.h_2(1255809681, label, false);
      label = ActionLabelContent.TAKE_PHOTO;
      // takePhotoIcon and pickPhotoAction wrap ActionLabelContent kinds 6 and 1, the camera icon
      // and the pick-photo icon.
      takePhotoIcon = new e1.h_2(-925407847, label, false);
      label = ActionLabelContent.PICK_PHOTO;
      pickPhotoAction = new e1.h_2(-1920231088, label, false);
      label = ActionLabelContent.PROMPT;
      promptField = new e1.h_2(-1976818124, label, false);
      label = ActionLabelContent.SEND;
      sendButton = new e1.h_2(1648299931, label, false);
   }
}
