/*
 * Connects two views, an answer view and a done view, to a set of network requests, and passes
 * each reply on to one or both views. Most request objects are created on first use and reused
 * after that. Calls chain on success: loadLive leads to loadAnswerPage, that leads to
 * loadQuestion, and that leads to bindIdiom. Opening a red packet also reloads the page. The guide
 * runs from checkGuide, which reads a stored preference and a config flag, to loadGuide, whose
 * reply either shows the guide or stores the preference, and posts a GuideEvent. The presenter is
 * itself the callback for submit and report, and most failures end in its onFailure.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.answer.view.AnswerDoneView;
import com.garrilix.answer.view.AnswerView;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.GuideBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.RedListBean;
import com.garrilix.common.bean.ccy.RedPackageBean;

import org.greenrobot.eventbus.EventBus;

public class AnswerPresenter implements ResultCallback<AnswerResultBean>, AnswerView.Host {

  /**
   * This is set to true only when loadGuide shows the guide. Nothing in this class resets it.
   */
  public boolean guideShown = false;
  private final Activity activity;
  /**
   * The user id is read once here, so every request made by this presenter uses the same id.
   */
  private final String userId;
  private final AnswerView answerView;
  private final AnswerDoneView resultView;
  private final AnswerReportRequest reportRequest;
  private final AnswerSubmitRequest submitRequest;
  /**
   * These request fields stay null until their load method first runs, and the same instance is
   * reused afterwards.
   */
  private AnswerPageRequest answerPageRequest;
  private AnswerQuestionRequest questionRequest;
  private RedPackagePresenter openRedRequest;

  private EmptyResultRequest commonRequest;
  private DailyTaskRequest dailyTaskRequest;
  private GuideRequest guideRequest;
  /**
   * The guide callback reads this field when the reply arrives, not when the request was sent. A
   * later loadGuide call therefore changes the action that an earlier pending reply is checked
   * against.
   */
  private String guideAction;
  private RedListRequest redListRequest;
  private RedPassRequest passRedRequest;
  private LiveRequest liveRequest;

  /**
   * Both views are given this presenter as their host and share the same callback. Submit and
   * report send their results back to this object's onSuccess and onFailure.
   */
  public AnswerPresenter(Activity act, LiveRoomCallback callback) {
    activity = act;
    userId = UserManager.getInstance().getUserId();
    answerView = new AnswerView(act, this, callback);
    resultView = new AnswerDoneView(act, this, callback);
    reportRequest = new AnswerReportRequest(this);
    submitRequest = new AnswerSubmitRequest(this);
  }

  //----------------------------------接口请求-------------------------------------
  public void loadAnswerPage() {
    if (answerPageRequest == null) {
      answerPageRequest = new AnswerPageRequest(new ResultCallback<AnswerPageBean>() {
        @Override
        public void onSuccess(AnswerPageBean data, int status) {
          if (answerView != null) {
            answerView.showPage(data);
          }
          if (resultView != null) {
            resultView.onPageUpdated(data);
          }
          // The question is requested only after the page arrives. A page failure is only logged,
          // so no question load follows.
          loadQuestion();
        }

        @Override
        public void onFailure(String errMsg, int status) {
          LogUtil.e("AnswerPresenter", "status==" + status + ",errMsg==" + errMsg);
        }
      });
    }
    answerPageRequest.request(userId);
  }

  /** The page's current question, handed to both views. */
  private void loadQuestion() {
    if (questionRequest == null) {
      questionRequest = new AnswerQuestionRequest(new ResultCallback<QuestionIdiomBean>() {
        @Override
        public void onSuccess(QuestionIdiomBean data, int status) {
          bindIdiom(data);
        }

        @Override
        public void onFailure(String errMsg, int status) {
          LogUtil.e("AnswerPresenter", "status==" + status + ",errMsg==" + errMsg);
        }
      });
    }
    questionRequest.request(userId);
  }

  public void loadLive() {
    if (liveRequest == null) {
      liveRequest = new LiveRequest(new ResultCallback<LiveBean>() {
        @Override
        public void onSuccess(LiveBean data, int status) {
          if (resultView != null) {
            resultView.onLiveGained(data);
          }
          loadAnswerPage();
        }

        @Override
        public void onFailure(String errMsg, int status) {
          // A live failure goes to the presenter-level onFailure, which shows the error on the
          // answer view, and the page is not loaded.
          AnswerPresenter.this.onFailure(errMsg, status);
        }
      });
    }
    liveRequest.request(userId);
  }

  public void loadRedList() {
    if (redListRequest == null) {
      redListRequest = new RedListRequest(new ResultCallback<RedListBean>() {
        @Override
        public void onSuccess(RedListBean data, int status) {
          if (resultView != null) {
            resultView.showRedPackets(data.getList());
          }
        }

        @Override
        public void onFailure(String errMsg, int status) {
          AnswerPresenter.this.onFailure(errMsg, status);
        }
      });
    }
    redListRequest.request(userId);
  }

  public void openAnswerRed(String coefficient) {
    LogUtil.d("AnswerPresenter", "---openAnswerRed---");
    if (openRedRequest == null) {
      openRedRequest = new RedPackagePresenter(new ResultCallback<RedPackageBean>() {
        @Override
        public void onSuccess(RedPackageBean data, int status) {
          //重新请求答题页
          loadAnswerPage();
          // The page reload starts before the reward is shown, so both can be running at once.
          if (resultView != null) {
            resultView.onRedReward(data);
          }
        }

        @Override
        public void onFailure(String errMsg, int status) {
          AnswerPresenter.this.onFailure(errMsg, status);
        }
      });
    }
    openRedRequest.requestRedPackage(userId, coefficient);
  }

  public void loadDailyTask() {
    // Unlike the other loaders, this creates a new request on every call. Its failures are
    // silently ignored.
    dailyTaskRequest = new DailyTaskRequest(new ResultCallback<DailyTaskResultBean.Result>() {
      @Override
      public void onSuccess(DailyTaskResultBean.Result data, int status) {
        // The reply can arrive after the activity is gone, so the view update is skipped in that
        // case.
        if (activity.isDestroyed()) {
          return;
        }
        answerView.showDailyTask(data);
      }

      @Override
      public void onFailure(String errMsg, int status) {

      }
    });
    dailyTaskRequest.request();
  }

  public void loadGuide(String action) {
    guideAction = action;
    if (guideRequest == null) {
      guideRequest = new GuideRequest(new ResultCallback<GuideBean>() {
        @Override
        public void onSuccess(GuideBean data, int status) {
          // The guide is shown only when the server reports is_guide 0 and the stored action is
          // "get". For example, is_guide 1 falls to the else branch, which stores the preference
          // so that checkGuide stops asking. If answerView were null in the show branch, no
          // GuideEvent would be posted.
          if (data.getIs_guide() == 0 && TextUtils.equals("get", guideAction)) {
            if (answerView != null) {
              answerView.showGuide();
              guideShown = true;
              EventBus.getDefault().post(new GuideEvent(true));
            }
          } else {
            // 标记引导已处理
            SpUtils.INSTANCE.putBoolean("KEY_ANSWER_GUIDE_2", true);
            EventBus.getDefault().post(new GuideEvent(false));
          }
        }

        @Override
        public void onFailure(String errMsg, int status) {
          LogUtil.e("AnswerPresenter", "status==" + status + ",errMsg==" + errMsg);
          // A failure still posts GuideEvent(false), so listeners get an event either way.
          EventBus.getDefault().post(new GuideEvent(false));
        }
      });
    }
    guideRequest.request(userId, action, "2");
  }

  public void requestPassRed(String coefficient, boolean local) {
    LogUtil.d("AnswerPresenter", "---requestPassRed---");
    if (passRedRequest == null) {
      passRedRequest = new RedPassRequest(new ResultCallback<RedPackageBean>() {
        @Override
        public void onSuccess(RedPackageBean data, int status) {
          if (answerView != null) {
            answerView.showRedPacket(data, false);
          }
        }

        @Override
        public void onFailure(String errMsg, int status) {
          // Calling setProgressVisible(true) hides the answer view's progress and shows the done
          // view's root before the error is reported.
          setProgressVisible(true);
          AnswerPresenter.this.onFailure(errMsg, status);
        }
      });
    }
    // The local path calls requestLocal with the coefficient only and does not send the user id.
    if (local) {
      passRedRequest.requestLocal(coefficient);
    } else {
      passRedRequest.request(userId, coefficient);
    }
  }

  public void submitAnswer(String qid, String answer, String time) {
    if (submitRequest != null) {
      submitRequest.submit(userId, qid, answer, time);
    }
  }

  /**
   * The two views get opposite values: true hides the answer view's progress and shows the done
   * view's root, and false does the reverse.
   */
  public void setProgressVisible(boolean show) {
    if (answerView != null) {
      answerView.showProgress(!show);
    }
    if (resultView != null) {
      resultView.setRootVisible(show);
    }
  }

  public void reportLastAnswer() {
    if (reportRequest != null) {
      reportRequest.report(userId, "1");
    }
  }

  public void requestCommon() {
    if (commonRequest == null) {
      // Both callbacks are empty, so this request's outcome has no effect here.
      commonRequest = new EmptyResultRequest(new ResultCallback<Object>() {
        @Override
        public void onSuccess(Object data, int status) {

        }

        @Override
        public void onFailure(String errMsg, int status) {

        }
      });
    }
    commonRequest.request(userId);
  }

  public void bindIdiom(QuestionIdiomBean idiomBean) {
    if (answerView != null) {
      answerView.bindQuestion(idiomBean);
    }
    if (resultView != null) {
      resultView.onQuestionData(idiomBean);
    }
  }

  //-------------------------UI view展示----------------------------
  public void clearAnswer() {
    if (answerView != null) {
      answerView.clear();
    }
    // Clearing the answer also calls the done view's onDestroy.
    if (resultView != null) {
      resultView.onDestroy();
    }
  }

  public void startAnswer() {
    if (answerView != null) {
      answerView.start();
    }
    if (resultView != null) {
      resultView.onResume();
    }
  }

  public void pauseAnswer() {
    if (answerView != null) {
      answerView.pause();
    }
    if (resultView != null) {
      resultView.onPause();
    }
  }

  public void refreshAnswer() {
    // The view refresh runs right away and does not wait for the page reply, which arrives later
    // and then loads the question.
    loadAnswerPage();
    if (answerView != null) {
      answerView.refresh();
    }
  }

  public void checkGuide() {
    boolean shown = SpUtils.INSTANCE.getBoolean("KEY_ANSWER_GUIDE_2", false);
    String flag = AdConfig.INSTANCE.getIs_guide();
    // The guide is requested only when all three checks pass. For example, flag "1,2" with the
    // preference unset calls loadGuide("get"), while an empty flag or a stored true skips it.
    if (!TextUtils.isEmpty(flag) && flag.contains("2") && !shown) {
      loadGuide("get");
    }
  }

  public View getAnswerView() {
    return answerView != null ? answerView.getAnswerView() : null;
  }

  public View getResultView() {
    return resultView != null ? resultView.getRootView() : null;
  }

  /**
   * saveState passes the bundle to both views, the done view through onCreateView. writeState
   * below writes the answer view only.
   */
  public void saveState(Bundle out) {
    if (answerView != null) {
      answerView.saveState(out);
    }
    if (resultView != null) {
      resultView.onCreateView(out);
    }
  }

  public void writeState(Bundle outState) {
    if (answerView != null) {
      answerView.writeState(outState);
    }
  }

  @Override
  public void onSuccess(AnswerResultBean data, int status) {
    if (answerView != null) {
      answerView.bindResult(data);
    }
    if (resultView != null) {
      resultView.onAnswerResult(data);
    }
  }

  @Override
  public void onFailure(String errMsg, int status) {
    if (answerView != null) {
      answerView.showError(status, errMsg);
    }
  }
}
